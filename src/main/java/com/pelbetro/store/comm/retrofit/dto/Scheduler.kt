/*
 * Groups scheduler days, description and id; only days can be reassigned.
 */
package com.pelbetro.store.comm.retrofit.dto

data class Scheduler (
    var days: List<Day>,
    val schedulerDescription: String,
    val schedulerId: String
)
