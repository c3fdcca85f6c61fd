/*
 * Pairs a block's values with a DefaultResultDto result, and neither field may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class BlockProductDto(
    val values: BlockValueDto,
    val result: DefaultResultDto,
)
