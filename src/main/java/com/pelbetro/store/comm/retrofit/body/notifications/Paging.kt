/*
 * Offset and page number for HistoryNotificationBody, with the same fields as PaggingBody in
 * reversed order.
 */
package com.pelbetro.store.comm.retrofit.body.notifications

data class Paging(
    val offSet: Int,
    val pageNumber: Int
)
