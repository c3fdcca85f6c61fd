/*
 * Pairs a required name with a logo string that may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class Carrier(
    val logo: String?,
    val name: String
)
