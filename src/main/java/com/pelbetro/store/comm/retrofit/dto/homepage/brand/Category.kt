/*
 * One category entry with an image, a name, link details, a background color and an optional
 * template element id.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.brand

import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail

data class Category(
    val image: String,
    val name: String,
    val urlDetail: UrlDetail,
    val bgColor: String,
    val templateElementId:String?
)
