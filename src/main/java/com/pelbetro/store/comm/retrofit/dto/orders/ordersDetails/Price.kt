/*
 * Holds an order's payment, shipping, subtotal and total amounts as non-null doubles, so each must
 * be present to build one.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class Price(
    val payment: Double,
    val shipping: Double,
    val subTotal: Double,
    val total: Double
)
