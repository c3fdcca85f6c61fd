/*
 * Describes a navigation target: id, type, url, query parameters and open mode, all nullable.
 */
package com.pelbetro.store.data.source.local.entities

data class NavigationEntity(
    val id: String?,
    val type: String?,
    val url: String?,
    val queryParams: Map<String, String>?,
    val openMode: String?,
)
