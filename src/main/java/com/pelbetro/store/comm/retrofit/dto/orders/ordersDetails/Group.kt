/*
 * Holds a boolean flag and two ids typed as non-null Any, so they take any kind of value.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class Group(
    val groupedPayment: Boolean,
    val groupedPaymentId: Any,
    val parentGroupedPaymentId: Any
)
