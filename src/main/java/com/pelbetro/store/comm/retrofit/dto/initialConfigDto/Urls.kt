/*
 * Groups eight non-null URL strings in one immutable data class with value-based equality.
 */
package com.pelbetro.store.comm.retrofit.dto.initialConfigDto

data class Urls(
    val BASE_HOMEPAGE: String,
    val CHECKOUT: String,
    val HOMEPAGE: String,
    val LOGIN: String,
    val ORDER_DETAIL: String,
    val SEARCH: String,
    val SEARCH_PAGE: String,
    val GOLDEN_CLUB: String
)
