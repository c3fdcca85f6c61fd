/*
 * Wraps a sort option payload together with the shared DefaultResultDto result block.
 */
package com.pelbetro.store.comm.retrofit.dto.productList

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class ListSortDto(
    val values: ListSortValuesDto,
    val result: DefaultResultDto
)
