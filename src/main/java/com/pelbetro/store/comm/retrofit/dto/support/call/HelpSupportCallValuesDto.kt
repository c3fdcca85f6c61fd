/*
 * Outcome of the support call: a success flag, message text and an optional error.
 */
package com.pelbetro.store.comm.retrofit.dto.support.call

data class HelpSupportCallValuesDto(
    val error: String?,
    val message: String,
    val success: Boolean
)
