/*
 * Pairs a result object with a list of category detail values.
 */
package com.pelbetro.store.comm.retrofit.dto.categoryDetail

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class CategoryDetailDto(
    val result: DefaultResultDto,
    val values: List<CategoryDetailValue>
)
