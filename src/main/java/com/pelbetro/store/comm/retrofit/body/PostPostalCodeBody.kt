/*
 * Carries a postal code with country, customer and visitor hash strings, all non-null.
 */
package com.pelbetro.store.comm.retrofit.body

data class PostPostalCodeBody(
	val countryId: String, val customerId: String, val postalCode: String,
	val visitorHash: String
)
