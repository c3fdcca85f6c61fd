/*
 * Carries hit and page counts alongside a list of SocialBlock entries.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.list

data class ListPostValue(
    val hits: Int,
    val pages: Int,
    val socialBlocks: List<SocialBlock>
)
