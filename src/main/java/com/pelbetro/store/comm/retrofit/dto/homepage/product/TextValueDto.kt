/*
 * Holds a title, subtitle and template element id, with an optional palette color id and
 * UrlDetail.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail

data class TextValueDto(
    val subtitle: String,
    val templateElementId: String,
    val title: String,
    val paletteColorId: String?,
    val urlDetail: UrlDetail?
)
