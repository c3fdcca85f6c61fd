/*
 * Groups the optional show-more fields of a benefit entry; all five are nullable, including the
 * nested UrlDetail.
 */
package com.pelbetro.store.comm.retrofit.dto.magicCart

import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail

data class ShowMore(
    val buttonDescription: String?,
    val sendProductSort: Boolean?,
    val titleDescription: String?,
    val urlPath: String?,
    val urlDetail: UrlDetail?
)
