package com.pelbetro.store.comm.retrofit.dto.orders

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

/**
 * cancel order return dto
 */
data class CancelOrderDto(val result: DefaultResultDto, val values: Boolean?)
