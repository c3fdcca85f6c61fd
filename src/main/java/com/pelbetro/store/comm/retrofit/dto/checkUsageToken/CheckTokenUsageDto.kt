/*
 * Holds a token usage check response: a boolean answer plus the shared result block.
 */
package com.pelbetro.store.comm.retrofit.dto.checkUsageToken

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class CheckTokenUsageDto(
    val values: Boolean,
    val result: DefaultResultDto
)
