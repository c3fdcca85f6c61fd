/*
 * Carries a list of most-searched entries alongside the response's result status.
 */
package com.pelbetro.store.comm.retrofit.dto

data class MostSearchedDto(
    val values: List<MostSearchedValuesDto>,
    val result: DefaultResultDto
)
