/*
 * Pairs a single SocialComment with the result status returned alongside it.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.comments

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class PostCommentDto(
    val result: DefaultResultDto,
    val values: SocialComment
)
