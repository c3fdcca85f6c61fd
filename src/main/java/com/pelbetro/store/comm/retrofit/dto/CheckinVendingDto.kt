/*
 * Wraps check-in values and a result, and either one may be null.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CheckinVendingDto(
    val values: CheckinVendingValuesDto?,
    val result: DefaultResultDto?
)
