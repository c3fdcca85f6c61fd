/*
 * Pairs a DefaultResultDto status with exactly one non-null FreeShippingValuesDto payload.
 */
package com.pelbetro.store.comm.retrofit.dto

data class FreeShippingDto(
    val result: DefaultResultDto,
    val values: FreeShippingValuesDto
)
