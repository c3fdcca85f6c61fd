/*
 * A list of orders with optional date, cost and origin intervals, plus an integer total.
 */
package com.pelbetro.store.comm.retrofit.dto.orders

data class OrdersValuesDto(
        val orders: List<OrdersValuesOrderDto>,
        val dateInterval: OrdersValuesOrdersDateDto?,
        val costInterval: OrdersValuesOrdersCostDto?,
        val origin: OrdersValuesOrdersOriginDto?,
        val total: Int
)
