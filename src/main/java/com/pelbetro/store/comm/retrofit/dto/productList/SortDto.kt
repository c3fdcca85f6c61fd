/*
 * Holds a sort option whose applied flag is mutable and changes equality.
 */
package com.pelbetro.store.comm.retrofit.dto.productList

data class SortDto(
    val id: String,
    val name: String,
    var applied: Boolean
)
