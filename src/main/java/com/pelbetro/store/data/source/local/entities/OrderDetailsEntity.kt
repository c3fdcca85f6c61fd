/*
 * Holds a cart id and a float value, and either may be null.
 */
package com.pelbetro.store.data.source.local.entities

data class OrderDetailsEntity(
    val cartId: String?,
    val value: Float?
)
