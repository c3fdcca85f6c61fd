/*
 * Groups a product's sku, url, category, classification and group as non-null strings.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.list

data class Product(
    val category: String,
    val classification: String,
    val group: String,
    val sku: String,
    val url: String
)
