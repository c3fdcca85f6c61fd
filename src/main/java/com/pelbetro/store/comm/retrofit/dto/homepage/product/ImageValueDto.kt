/*
 * Describes an image element by a required template id and url path, with an optional palette
 * colour and UrlDetail.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail

data class ImageValueDto(
    val templateElementId: String,
    val urlPath: String,
    val paletteColorId: String?,
    val urlDetail: UrlDetail?,
)
