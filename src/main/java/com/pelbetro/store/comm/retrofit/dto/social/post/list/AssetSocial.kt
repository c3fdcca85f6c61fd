/*
 * Holds one media asset's pixel width and height, id and shape, with nullable image, video and
 * thumbnail strings.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.list

data class AssetSocial(
    val height: Int,
    val id: Int,
    val image: String?,
    val shape: String,
    val video: String?,
    val videoImageThumb: String?,
    val width: Int
)
