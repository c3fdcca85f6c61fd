/*
 * Pairs a ListBlockDto with its DefaultResultDto; only isCached is mutable, and it defaults to
 * false.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class BlockHomePageDto(
    val values: ListBlockDto,
    val result: DefaultResultDto,
    var isCached: Boolean = false
)
