/*
 * Pairs the shared result block with an optional list of force-update entries.
 */
package com.pelbetro.store.comm.retrofit.dto.forceUpdate

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

/**
 * Values is nullable, so callers must handle an absent list.
 */
data class CheckForceUpdateDto(
    val result: DefaultResultDto,
    val values: List<CheckForceUpdateValuesDto>?
)
