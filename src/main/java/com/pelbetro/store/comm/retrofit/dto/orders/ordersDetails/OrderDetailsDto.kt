/*
 * Pairs one order's detail values with the shared result block of a response.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class OrderDetailsDto(
    val values: OrderDetailsValues,
    val result: DefaultResultDto
)
