/*
 * Wraps a non-null like-count value together with a non-null result object.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CountLikesDto(
    val values : CountLikeValueDto,
    val result: DefaultResultDto
)
