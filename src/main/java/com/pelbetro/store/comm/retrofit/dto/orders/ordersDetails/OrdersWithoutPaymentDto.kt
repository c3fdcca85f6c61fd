/*
 * Pairs a response's shared result block with a list of OrdersWithoutPaymentValue entries.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class OrdersWithoutPaymentDto(
    val result: DefaultResultDto,
    val values: List<OrdersWithoutPaymentValue>
)
