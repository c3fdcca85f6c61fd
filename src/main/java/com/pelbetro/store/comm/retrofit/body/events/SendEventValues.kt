/*
 * Groups an event id, paging, isFirst flag, filter list and sort; all nullable.
 */
package com.pelbetro.store.comm.retrofit.body.events

data class SendEventValues(
    val id: String?,
    val page: SendEventValuesPage?,
    val isFirst: Boolean?,
    val filters: List<SendEventValuesFilters>?,
    val sort: String?
)
