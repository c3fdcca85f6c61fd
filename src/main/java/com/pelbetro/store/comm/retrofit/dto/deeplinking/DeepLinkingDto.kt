/*
 * Wraps a deep-linking response, pairing the shared result block with its link values.
 */
package com.pelbetro.store.comm.retrofit.dto.deeplinking

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class DeepLinkingDto(
    val result: DefaultResultDto,
    val values: DeepLinkingValues
)
