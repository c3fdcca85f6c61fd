/*
 * Holds one page of products and a total count, where page number and page size may be absent.
 */
package com.pelbetro.store.comm.retrofit.dto.favourites

import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProductValueDto

data class ProductHistoryValueDto(
    val products: List<ProductValueDto>,
    val total: Int,
    val pageNumber: Int?,
    val perPage: Int?
)
