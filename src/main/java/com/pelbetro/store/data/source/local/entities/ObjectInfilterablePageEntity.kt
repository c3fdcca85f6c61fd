/*
 * Immutable holder pairing a string value with a string item count.
 */
package com.pelbetro.store.data.source.local.entities

data class ObjectInfilterablePageEntity(
    val value: String,
    val itemCount: String
)
