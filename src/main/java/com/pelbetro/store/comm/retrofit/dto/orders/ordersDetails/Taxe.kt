/*
 * Holds one tax line, with its amounts as Double and its rates as String.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class Taxe(
    val currency: String,
    val incidence: Double,
    val rate: String,
    val rate2: String,
    val value: Double
)
