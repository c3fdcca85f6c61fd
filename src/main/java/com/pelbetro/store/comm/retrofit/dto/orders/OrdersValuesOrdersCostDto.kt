/*
 * Pairs an initial and a final cost, both kept as non-null strings.
 */
package com.pelbetro.store.comm.retrofit.dto.orders

data class OrdersValuesOrdersCostDto (
    val  initialCost: String,
    val  finalCost: String,
)
