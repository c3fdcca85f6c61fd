/*
 * Describes a free-shipping element in which only templateElementId is required, while the texts
 * and palette colour may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

data class FreeShippingValueDto(
    val subtitle: String?,
    val templateElementId: String,
    val title: String?,
    val paletteColorId: String?,
)
