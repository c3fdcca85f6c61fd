/*
 * Holds redirect target fields; only internal, type and url are non-nullable.
 */
package com.pelbetro.store.comm.retrofit.dto.nowRedirectUrl

data class RedirectUrlValuesDto(
    val dynamic: Boolean?,
    val id: String?,
    val internal: Boolean,
    val params: String?,
    val state: String?,
    val type: String,
    val url: String
)
