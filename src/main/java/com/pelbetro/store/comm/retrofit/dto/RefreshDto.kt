/*
 * Holds a refresh response whose session values may be null, unlike its result.
 */
package com.pelbetro.store.comm.retrofit.dto

data class RefreshDto (
    val result: DefaultResultDto,
    val values: LoginSessionAuthDto?
)
