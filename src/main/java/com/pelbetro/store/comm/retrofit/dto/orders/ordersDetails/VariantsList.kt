/*
 * Holds one optional label and its optional value as a pair.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class VariantsList(
    val label: String?,
    val value: String?,
)
