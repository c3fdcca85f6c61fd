/*
 * Holds one order entry: its id, cart number, customer, context, order date as text, and an amount
 * with a separate currency string.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class OrdersWithoutPaymentValue(
    val amount: Double,
    val cart: Int,
    val context: String,
    val currency: String,
    val customer: String,
    val orderDate: String,
    val orderId: String
)
