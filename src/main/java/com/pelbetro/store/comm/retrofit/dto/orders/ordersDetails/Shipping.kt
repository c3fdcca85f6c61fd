/*
 * Holds shipping currency, description and amount, all of which may be null, unlike PaymentX,
 * whose text fields are required.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class Shipping(
    val currency: String?,
    val description: String?,
    val value: Float?
)
