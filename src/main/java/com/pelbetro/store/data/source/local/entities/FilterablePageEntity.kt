/*
 * Holds a filter value and its item count, both kept as strings.
 */
package com.pelbetro.store.data.source.local.entities

data class FilterablePageEntity(
    val value: String,
    val itemCount: String,
)
