/*
 * Holds title, subtitle and palette color, all nullable, plus a required templateElementId.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

data class SeeMoreValueDto(
    val subtitle: String?,
    val templateElementId: String,
    val title: String?,
    val paletteColorId: String?
)
