/*
 * Holds one product's fields as an immutable value, reusing the Images and LabelData types from
 * the homepage product package for its nested objects.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.detail

import com.pelbetro.store.comm.retrofit.dto.homepage.product.Images
import com.pelbetro.store.comm.retrofit.dto.homepage.product.LabelData

data class Product(
    val id: String?,
    val name: String?,
    val brand: String?,
    val url: String?,
    val urlRelative: String?,
    val urlMiniPdp: String?,
    val urlRelativeMiniPdp: String?,
    val image: String,
    val images: Images?,
    val price: String?,
    val priceReference: String?,
    val rating: Double?,
    val label: String?,
    val labelData: LabelData?,
    val hasStock: Boolean?,
    val product: String?
)
