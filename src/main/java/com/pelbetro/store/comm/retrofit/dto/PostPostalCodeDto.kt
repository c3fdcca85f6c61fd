/*
 * Pairs a postal-code response's result with values that may be null.
 */
package com.pelbetro.store.comm.retrofit.dto

data class PostPostalCodeDto(
    val result: DefaultResultDto,
    val values: PostPostalCodeValuesDto?
)
