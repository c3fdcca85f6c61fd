/*
 * Wraps a product list payload together with the shared DefaultResultDto result block.
 */
package com.pelbetro.store.comm.retrofit.dto.productList

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class ListProductsDto(
    val values: ListProductsValuesDto,
    val result: DefaultResultDto
)
