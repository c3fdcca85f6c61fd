/*
 * Carries one home page product entry: display text, prices, rating, stock flag, media and
 * variants.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.VariantsList

/**
 * Only image is non-nullable, so callers must null-check every other field before use.
 */
data class ProductValueDto(
    val id: String?,
    val name: String?,
    val brand: String?,
    val url: String?,
    val urlRelative: String?,
    val image: String,
    val images: Images?,
    val price: String?,
    val priceReference: String?,
    val rating: Double?,
    val label: String?,
    val labelData: LabelData?,
    val hasStock: Boolean?,
    val product: String?,
    val templateElementId: String?,
    val form: String?,
    val video: String?,
    val videoImageThumb: String?,
    val variantsList: List<VariantsList>?
)
