/*
 * Holds postal-code values where customerId is the only field allowed to be null.
 */
package com.pelbetro.store.comm.retrofit.dto

data class PostPostalCodeValuesDto(
    val countryId: String,
    val customerId: String?,
    val postalCode: String,
    val visitorHash: String
)
