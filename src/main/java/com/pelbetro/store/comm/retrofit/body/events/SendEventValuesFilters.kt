/*
 * Pairs a filter id with its values, kept as one nullable string.
 */
package com.pelbetro.store.comm.retrofit.body.events

data class SendEventValuesFilters(
    val id: String?,
    val values: String?
)
