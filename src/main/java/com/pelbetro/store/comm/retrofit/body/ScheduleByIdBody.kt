/*
 * Pairs a non-null schedule id with a required ParamsValuesBody; neither accepts null.
 */
package com.pelbetro.store.comm.retrofit.body

data class ScheduleByIdBody (
    val scheduleId: String,
    val params: ParamsValuesBody,
)
