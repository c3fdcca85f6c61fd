/*
 * Immutable holder for one product listing; its thirteen properties drive the generated equality
 * and copy, and only rating may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.productList

import com.pelbetro.store.comm.retrofit.dto.ImageObjectDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.LabelData

data class ProductDto(
    val id: String,
    val name: String,
    val brand: String,
    val url: String,
    val image: String,
    val images: ImageObjectDto,
    val price: String,
    val priceReference: String,
    val rating: Double?,
    val label: String,
    val labelData: LabelData,
    val hasStock: Boolean,
    val urlRelative: String
)
