/*
 * Maps string keys to per-key refresh checks, alongside a DefaultResultDto result.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CheckRefreshableIndicatorsDto(
    val result: DefaultResultDto,
    val values: Map<String, CheckRefreshableIndicatorsValuesDto>
)
