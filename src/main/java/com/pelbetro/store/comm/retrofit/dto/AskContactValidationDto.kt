/*
 * Holds a string value, an optional name and a DefaultResultDto result.
 */
package com.pelbetro.store.comm.retrofit.dto

data class AskContactValidationDto(
        val values: String,
        val name: String?,
        val result: DefaultResultDto
)
