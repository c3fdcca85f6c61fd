/*
 * Holds one media item of a post, with its link, ordering and kind.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.detail

/**
 * Only videoImageThumb and video are declared nullable.
 */
data class Media(
    val assetLink: String,
    val id: Int,
    val mediaGroupId: Int,
    val mentionId: Int,
    val sequence: Int,
    val shape: String,
    val type: String,
    val videoImageThumb: String?,
    val video: String?
)
