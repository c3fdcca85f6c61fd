/*
 * Carries a scheduler's id and description along with its list of DaysDto entries.
 */
package com.pelbetro.store.comm.retrofit.dto.scheduleById

data class ScheduleByIdValuesDto(
    val schedulerId: String, val schedulerDescription: String,
    val days: List<DaysDto>
) {

}
