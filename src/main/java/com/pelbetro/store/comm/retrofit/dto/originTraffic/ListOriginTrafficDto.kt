/*
 * Pairs a non-null OriginTrafficValuesDto with a non-null DefaultResultDto.
 */
package com.pelbetro.store.comm.retrofit.dto.originTraffic

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class ListOriginTrafficDto(
    val values: OriginTrafficValuesDto,
    val result: DefaultResultDto
)
