/*
 * Identifies a product by four non-null strings: classification, sku, group and category.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

data class Products(
    val classification: String,
    val sku: String,
    val group: String,
    val category: String
)
