/*
 * Describes one favourited social post: its asset, media, tagged products, like count, publish
 * time, and the author's profile, with both post and profile URLs carrying a parsed detail object
 * alongside the raw string.
 */
package com.pelbetro.store.comm.retrofit.dto.favourites.social

import com.pelbetro.store.comm.retrofit.dto.homepage.product.Media
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PostUrlDetail
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProfileUrlDetail
import com.pelbetro.store.comm.retrofit.dto.social.post.list.AssetSocial
import com.pelbetro.store.comm.retrofit.dto.social.post.list.Product

/**
 * Only description and templateElementId are declared nullable, so every other field is typed as
 * always present.
 */
data class SocialFavouriteBlock(
    val asset: AssetSocial,
    val description: String?,
    val id: Int,
    val isFullScreen: Boolean,
    val likeCount: Int,
    val media: List<Media>,
    val originTraffic: String,
    val postUrl: String,
    val postUrlDetail: PostUrlDetail,
    val products: List<Product>,
    val profileId: Int,
    val profileImage: String,
    val profileName: String,
    val profileUrl: String,
    val profileUrlDetail: ProfileUrlDetail,
    val publishedAt: String,
    val socialNetworkUserName: String,
    val templateElementId: String?
)
