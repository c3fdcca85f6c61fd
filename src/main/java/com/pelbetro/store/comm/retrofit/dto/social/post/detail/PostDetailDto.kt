/*
 * Wraps a post detail response: a shared result record plus the post's values.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.detail

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class PostDetailDto(
    val result: DefaultResultDto,
    val values: PostDetailValue
)
