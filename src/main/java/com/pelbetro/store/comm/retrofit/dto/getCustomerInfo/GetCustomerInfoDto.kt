/*
 * Pairs a DefaultResultDto result with its GetCustomerInfoValueDto values; both are required
 * non-null.
 */
package com.pelbetro.store.comm.retrofit.dto.getCustomerInfo

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class GetCustomerInfoDto(
    val result: DefaultResultDto,
    val values: GetCustomerInfoValueDto
)
