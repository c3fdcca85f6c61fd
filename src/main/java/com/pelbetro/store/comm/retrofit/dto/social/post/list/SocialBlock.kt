/*
 * Immutable holder for one social post entry in a list, bundling its media items and asset with a
 * like count that may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.list

import androidx.annotation.Keep
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.Media

@Keep
data class SocialBlock(
        val id: Int,
        val isFullScreen: Boolean,
        val media: List<Media>,
        val originTraffic: String,
        val asset: AssetSocial,
        val likeCount : Int?
)
