/*
 * Describes a show-more link: title and button text with their string keys, an optional url key,
 * path or UrlDetail, and a sendProductSort flag.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage

import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail

data class ShowMoreDto(
        val titleDescription: String,
        val urlKey: String?,
        val urlPath: String?,
        val buttonDescription: String,
        val titleKstring: String,
        val buttonKstring: String,
        val urlDetail: UrlDetail?,
        val sendProductSort: Boolean
)
