/*
 * Carries one social post: its image or video, the author's profile and links, a description, and
 * attached media and products.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

import com.pelbetro.store.comm.retrofit.dto.social.post.list.Product

/**
 * media and products default to empty lists when the constructor call omits them, while video,
 * profileId and likeCount may be null.
 */
data class SocialValueDto(
    val id: Int,
    val image: String,
    val postUrl: String,
    val postUrlDetail: PostUrlDetail,
    val profileImage: String,
    val profileName: String,
    val profileUrl: String,
    val profileUrlDetail: ProfileUrlDetail?,
    val socialNetworkUserName: String,
    val templateElementId: String,
    val video: String?,
    val videoImageThumb: String?,
    val profileId: Int?,
    val originTraffic: String?,
    val description: String?,
    val media: List<Media> = mutableListOf(),
    val products: List<Product> = mutableListOf(),
    val likeCount: Int?
)
