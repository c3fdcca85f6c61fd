/*
 * Pairs a DefaultResultDto result with AddressValueDto values that hold the address list.
 */
package com.pelbetro.store.comm.retrofit.dto

data class AddressDto(
        val result: DefaultResultDto,
        val values: AddressValueDto
)
