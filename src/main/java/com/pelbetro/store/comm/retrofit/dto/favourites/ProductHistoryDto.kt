/*
 * Pairs a page of product history with the shared result status block.
 */
package com.pelbetro.store.comm.retrofit.dto.favourites

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class ProductHistoryDto(
    val values: ProductHistoryValueDto,
    val result: DefaultResultDto
)
