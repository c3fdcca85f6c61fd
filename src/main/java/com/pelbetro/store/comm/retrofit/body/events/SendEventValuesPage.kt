/*
 * Describes paging: page number, items per page and total items, all nullable.
 */
package com.pelbetro.store.comm.retrofit.body.events

data class SendEventValuesPage(
    val pageNumber: Int?,
    val perPage: Int?,
    val totalItems: Int?
)
