/*
 * Describes one filter value; total is nullable, so a value may carry no count.
 */
package com.pelbetro.store.comm.retrofit.dto.productList

data class FilterValueDto(
    val id: String,
    val name: String,
    val total: Int?,
    val applied: Boolean
)
