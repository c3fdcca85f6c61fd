/*
 * Pairs a DefaultResultDto status with a list of postal-code entries, which may be empty.
 */
package com.pelbetro.store.comm.retrofit.dto

data class GetPostalCodeDto(
    val result: DefaultResultDto,
    val values: List<GetPostalCodeValuesDto>
)
