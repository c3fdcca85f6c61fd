/*
 * Describes a post link by id, type, state, url and params plus a dynamic flag; queryParams may be
 * null or hold null entries.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.list

data class PostUrlDetail(
    val dynamic: Boolean,
    val id: String,
    val params: String,
    val queryParams: List<String?>?,
    val state: String,
    val type: String,
    val url: String
)
