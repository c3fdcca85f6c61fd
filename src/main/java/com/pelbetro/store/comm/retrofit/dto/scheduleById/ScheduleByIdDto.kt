/*
 * Wraps one ScheduleByIdValuesDto payload together with a DefaultResultDto result in a single
 * response object.
 */
package com.pelbetro.store.comm.retrofit.dto.scheduleById

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class ScheduleByIdDto(val values: ScheduleByIdValuesDto, val result: DefaultResultDto) {

}
