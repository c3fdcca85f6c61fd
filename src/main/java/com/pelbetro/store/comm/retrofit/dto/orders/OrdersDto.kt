/*
 * Response wrapper holding a result status, a name and order values that may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.orders

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class OrdersDto(
        val result: DefaultResultDto,
        val name: String?,
        var values: OrdersValuesDto?
)
