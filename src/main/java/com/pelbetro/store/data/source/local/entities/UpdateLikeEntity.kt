/*
 * Like state for an id and type, where the count and its formatted text may be null.
 */
package com.pelbetro.store.data.source.local.entities

data class UpdateLikeEntity(
    val id: String,
    val customerHasLike: Boolean,
    val type: String,
    val count: String?,
    val countFormatted: String?)
