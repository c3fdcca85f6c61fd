/*
 * Carries the SortDto options of a sort response along with a non-null integer total.
 */
package com.pelbetro.store.comm.retrofit.dto.productList

data class ListSortValuesDto(
    val sorts: List<SortDto>,
    val total: Int
)
