/*
 * Holds six non-nullable strings, each under a RANKING_ property name kept as written.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.detail

data class Ranking(
    val RANKING_0001: String,
    val RANKING_0002: String,
    val RANKING_0999: String,
    val RANKING_1001: String,
    val RANKING_1002: String,
    val RANKING_2001: String
)
