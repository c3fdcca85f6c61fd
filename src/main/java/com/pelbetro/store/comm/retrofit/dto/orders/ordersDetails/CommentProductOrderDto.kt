/*
 * Pairs a DefaultResultDto result with a read-only list of string values.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class CommentProductOrderDto(
    val result: DefaultResultDto,
    val values: List<String>
)
