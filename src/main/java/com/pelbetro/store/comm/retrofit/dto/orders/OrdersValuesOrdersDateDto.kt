/*
 * Holds a date range as strings; finalDate comes first positionally.
 */
package com.pelbetro.store.comm.retrofit.dto.orders

data class OrdersValuesOrdersDateDto (
    val finalDate: String,
    val initialDate: String,
)
