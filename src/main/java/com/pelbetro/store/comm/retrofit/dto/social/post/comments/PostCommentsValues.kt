/*
 * Pairs a list of SocialComment records with an Int total, carrying data only and no logic.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.comments

data class PostCommentsValues(

    val socialComments: List<SocialComment>,
    val total: Int
)
