/*
 * Immutable pair of a name and an endpoint, compared by both fields.
 */
package com.pelbetro.store.data.source.local.entities

data class OpenModalEntity(
    val name: String,
    val endpoint: String
)
