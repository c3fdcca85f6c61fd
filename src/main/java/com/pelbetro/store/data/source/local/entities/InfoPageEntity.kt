/*
 * Pairs a header with a page type, an optional target id and a share flag.
 */
package com.pelbetro.store.data.source.local.entities

data class InfoPageEntity(
    val header: HeaderEntity,
    val type: String,
    val targetId: String?,
    val canShareUrl: Boolean
)
