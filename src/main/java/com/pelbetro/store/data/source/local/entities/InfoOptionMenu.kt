/*
 * Option-menu flags for search, cart, close, filter and dev, plus page type, optional target id
 * and URL sharing.
 */
package com.pelbetro.store.data.source.local.entities

data class InfoOptionMenu(
    val hasSearch: Boolean,
    val hasCart: Boolean,
    val hasClose: Boolean,
    val hasFilter: Boolean,
    val hasDev: Boolean,
    val type: String,
    val targetId: String?,
    val canShareUrl: Boolean,
)
