/*
 * Carries the filters of a filter response along with a non-null integer total.
 */
package com.pelbetro.store.comm.retrofit.dto.productList

data class ListFilterValuesDto(
    val filters: List<FilterDto>,
    val total: Int
)
