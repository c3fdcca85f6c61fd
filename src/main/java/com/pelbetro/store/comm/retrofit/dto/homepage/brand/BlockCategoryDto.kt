/*
 * Pairs a list of categories, held in values, with a shared result object.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.brand

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class BlockCategoryDto(
    val values: CategoryValueDto,
    val result: DefaultResultDto
)
