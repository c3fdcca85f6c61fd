/*
 * Holds one scheduled day: its number, description text and TimeDto time ranges.
 */
package com.pelbetro.store.comm.retrofit.dto.scheduleById

data class DaysDto(val dayOfWeek: Int,
                   val dayOfWeekDescription: String,
                   val times: List<TimeDto>) {


}
