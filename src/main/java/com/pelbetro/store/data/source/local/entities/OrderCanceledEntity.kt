/*
 * Pairs an id with a boolean success flag; equality covers both fields.
 */
package com.pelbetro.store.data.source.local.entities

data class OrderCanceledEntity(val isSucceeded: Boolean, val id: String)
