/*
 * Pairs a list of shipping service entries with the response's result status.
 */
package com.pelbetro.store.comm.retrofit.dto

data class ShippingServiceDto (
    val result: DefaultResultDto,
    val values: List<ShippingServiceValueDto>
)
