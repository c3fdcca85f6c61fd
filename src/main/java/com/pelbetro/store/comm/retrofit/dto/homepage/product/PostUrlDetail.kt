/*
 * Describes a URL target; only queryParams may be null, every other field is required.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

data class PostUrlDetail(
    val dynamic: Boolean,
    val id: String,
    val params: String,
    val queryParams: Map<String, String>?,
    val state: String,
    val type: String,
    val url: String,
)
