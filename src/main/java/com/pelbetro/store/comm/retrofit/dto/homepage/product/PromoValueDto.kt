/*
 * Holds a promotion's coupon, texts and palette color; only templateElementId cannot be null.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

data class PromoValueDto(
    val coupon: String?,
    val paletteColorId: String?,
    val description: String?,
    val subtitle: String?,
    val templateElementId: String,
    val couponText: String?,
    val title: String?
)
