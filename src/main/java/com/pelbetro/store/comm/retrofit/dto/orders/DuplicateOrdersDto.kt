package com.pelbetro.store.comm.retrofit.dto.orders

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

/**
 * order duplication dto
 */
data class DuplicateOrdersDto(val result: DefaultResultDto, val values: String)
