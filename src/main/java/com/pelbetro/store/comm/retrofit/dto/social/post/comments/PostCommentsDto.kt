/*
 * Pairs PostCommentsValues with the shared result status for a post's comments.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.comments

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class PostCommentsDto(
    val result: DefaultResultDto,
    val values: PostCommentsValues
)
