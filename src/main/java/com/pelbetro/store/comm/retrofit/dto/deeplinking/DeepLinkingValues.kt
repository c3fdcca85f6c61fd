/*
 * Carries the link target of a deep-linking response; only type and openMode are non-nullable, so
 * callers must handle every other field being null.
 */
package com.pelbetro.store.comm.retrofit.dto.deeplinking

data class DeepLinkingValues(
    val dynamic: Boolean?,
    val id: String?,
    val params: String?,
    val queryParams: Map<String, String>?,
    val state: String?,
    val type: String,
    val url: String?,
    val openMode: String,
    val descriptionSEO: String?,
    val titleSEO: String?
)
