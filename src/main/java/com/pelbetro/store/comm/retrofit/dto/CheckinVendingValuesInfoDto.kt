/*
 * Pairs a numeric code with its message text for check-in info.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CheckinVendingValuesInfoDto(
    val code: Int,
    val message: String
)
