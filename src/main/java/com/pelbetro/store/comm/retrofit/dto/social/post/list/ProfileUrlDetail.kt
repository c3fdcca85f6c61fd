/*
 * Has the same fields and nullability as PostUrlDetail: a dynamic flag, non-null strings, and
 * queryParams that may be null or hold null entries.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.list

data class ProfileUrlDetail(
    val dynamic: Boolean,
    val id: String,
    val params: String,
    val queryParams: List<String?>?,
    val state: String,
    val type: String,
    val url: String
)
