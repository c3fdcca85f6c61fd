/*
 * Holds four non-null values, with the date fields kept as unparsed strings.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.detail

data class Config(
        val integrityStatus: Boolean,
        val updateDocDate: String,
        val visibilityDate: String,
        val visibilityStatus: Int
)
