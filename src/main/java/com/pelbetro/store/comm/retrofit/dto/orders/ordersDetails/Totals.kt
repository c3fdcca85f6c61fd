/*
 * Groups an order's payment, shipping and tax lines, each as its own list.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class Totals(
    val payment: List<PaymentX>,
    val shipping: List<Shipping>,
    val taxes: List<Taxe>
)
