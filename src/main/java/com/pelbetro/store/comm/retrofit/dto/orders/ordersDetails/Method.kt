/*
 * Holds a method entry where only title is required and id and logo may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class Method(
	val id: String?,
	val logo: String?,
	val title: String
)
