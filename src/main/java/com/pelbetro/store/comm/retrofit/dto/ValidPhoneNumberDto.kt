/*
 * Wraps a single Boolean value together with a result object.
 */
package com.pelbetro.store.comm.retrofit.dto

data class ValidPhoneNumberDto(
    val values : Boolean,
    val result : DefaultResultDto
)
