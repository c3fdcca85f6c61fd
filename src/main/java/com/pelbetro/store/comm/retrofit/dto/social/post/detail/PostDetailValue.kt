/*
 * Carries one post's details: text, media, products, profile and counters.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.detail

/**
 * media is the only var, so it can be replaced after construction; description, profile,
 * numberOfComments and likeCount may be null.
 */
data class PostDetailValue(
    val description: String?,
    val id: Int,
    var media: List<Media>,
    val products: List<Product>,
    val profile: Profile?,
    val publishedAt: String,
    val numberOfComments: Int?,
    val isFullScreen: Boolean,
    val likeCount: Int?
)
