package com.pelbetro.store.comm.retrofit.dto.orders

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

/**
 * Order invoice returning dto
 */
data class OrderInvoiceDto(val result: DefaultResultDto, val values: OrderInvoice)
