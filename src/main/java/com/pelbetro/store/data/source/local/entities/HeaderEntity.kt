/*
 * Header display settings: visibility, an optional title, and search, cart and logo flags.
 */
package com.pelbetro.store.data.source.local.entities

data class HeaderEntity(
    val show: Boolean,
    val title: String?,
    val hasSearch: Boolean,
    val hasCart: Boolean,
    val hasLogo: Boolean,
)
