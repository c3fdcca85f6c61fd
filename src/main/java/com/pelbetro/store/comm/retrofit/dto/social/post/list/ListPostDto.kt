/*
 * Pairs a DefaultResultDto result with a ListPostValue payload of counts and blocks.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.list

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class ListPostDto(
    val result: DefaultResultDto,
    val values: ListPostValue
)
