/*
 * Holds an integer id plus an expiration date and HTML text, both kept as strings.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class CreditDoc(
    val expirationDate: String,
    val htmlDoc: String,
    val id: Int
)
