/*
 * Holds the channel, language and store strings nested inside each profile detail value.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.detail

data class Account (
    val channel: String,
    val language: String,
    val store: String
)
