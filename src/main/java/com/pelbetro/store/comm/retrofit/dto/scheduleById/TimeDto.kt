/*
 * Stores a single time range for a day, keeping both its start and end as strings.
 */
package com.pelbetro.store.comm.retrofit.dto.scheduleById

data class TimeDto(val startTime: String, val endTime: String) {

}
