/*
 * Maps string keys to phone indicative entries, alongside a result object.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CountryPhoneIndicativesDto(
    val values: Map<String,CountryPhoneIndicativesValuesDto>,
    val result: DefaultResultDto
)
