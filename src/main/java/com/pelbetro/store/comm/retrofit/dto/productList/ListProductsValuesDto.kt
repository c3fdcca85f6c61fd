/*
 * Carries a list of ProductDto entries along with a non-null integer total.
 */
package com.pelbetro.store.comm.retrofit.dto.productList

data class ListProductsValuesDto(
    val products: List<ProductDto>,
    val total: Int
)
