/*
 * Pairs a shared result object with an optional name and tracking values.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.orderTrackingDetails

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class OrderTrackingDetailsDto(val result: DefaultResultDto, val name: String?, val values: OrderTrackingDetailsValuesDto)
