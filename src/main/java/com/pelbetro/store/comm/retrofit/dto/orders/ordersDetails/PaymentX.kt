/*
 * Holds one payment entry of an order, with required currency and description text but an amount
 * that may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class PaymentX(
    val currency: String,
    val description: String,
    val value: Float?
)
