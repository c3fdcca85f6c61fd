/*
 * Holds an order's accumulated and used point counts, either of which may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class Points(
    val accumulated: Int?,
    val used: Int?
)
