/*
 * Holds a success flag, plus an optional check-in id and info detail.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CheckinVendingValuesDto(
    val success: Boolean,
    val checkInId: Int?,
    val info: CheckinVendingValuesInfoDto?
)
