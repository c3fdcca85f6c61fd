/*
 * Holds a list of Product items alongside the integer hits and pages counts.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.products

import com.pelbetro.store.comm.retrofit.dto.social.post.detail.Product

data class ProfileProductsValues(
    val hits: Int,
    val pages: Int,
    val products: List<Product>
)
