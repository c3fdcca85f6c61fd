/*
 * Wraps exactly one Ranking value, and that property is declared non-null.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.detail

data class CategoryRanking(
    val ranking: Ranking
)
