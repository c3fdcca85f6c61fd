/*
 * Groups four non-null fields typed Any, so readers must cast each before use.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class Loyalty(
	val day: Any,
	val debitId: Any,
	val month: Any,
	val year: Any
)
