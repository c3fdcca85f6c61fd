/*
 * Holds three optional image strings; any of them may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.products

data class Images(
    val catalog: String?,
    val main: String?,
    val newIn: String?
)
