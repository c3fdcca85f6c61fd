/*
 * Describes an order's payment: its method, an optional detail text, and whether it is parceled.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class Payment(
    val detail: String?,
    val method: Method,
    val parceled: Boolean
)
