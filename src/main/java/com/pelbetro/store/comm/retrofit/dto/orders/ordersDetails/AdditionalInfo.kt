/*
 * Groups five nullable values, four strings and a UrlDetail, into one immutable value with
 * structural equality.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail

data class AdditionalInfo(
    val btnTitle: String?,
    val icon: String?,
    val message: String?,
    val title: String?,
    val urlDetail: UrlDetail?
)
