/*
 * Holds two nullable lists of strings, and either may be null on its own.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.detail

data class Filter(
    val FILTER_KW_CONCEPTS: List<String>?,
    val FILTER_KW_INTOLERANCE: List<String>?
)
