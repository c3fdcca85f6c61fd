/*
 * Holds one filter as a name, a param string and the list of values it offers.
 */
package com.pelbetro.store.comm.retrofit.dto.productList

data class FilterDto(
    val name: String,
    val param: String,
    val values: List<FilterValueDto>
)
