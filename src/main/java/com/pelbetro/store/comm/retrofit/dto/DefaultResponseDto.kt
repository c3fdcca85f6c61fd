/*
 * Holds protocol, code, message and url fields, each nullable, so callers must handle any being
 * absent.
 */
package com.pelbetro.store.comm.retrofit.dto

data class DefaultResponseDto(
	val protocol: String?,
	val code: String?,
	val message: String?,
    val url : String?
)
