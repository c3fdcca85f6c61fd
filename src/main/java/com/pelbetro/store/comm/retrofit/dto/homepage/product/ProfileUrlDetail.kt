/*
 * Describes a link target; queryParams is its only nullable field, so it may be absent.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

data class ProfileUrlDetail(
    val dynamic: Boolean,
    val id: String,
    val params: String,
    val queryParams: Map<String,String>?,
    val state: String,
    val type: String,
    val url: String
)
