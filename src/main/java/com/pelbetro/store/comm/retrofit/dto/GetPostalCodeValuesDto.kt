/*
 * Holds non-null country id, postal code and visitor hash strings for one postal-code result.
 */
package com.pelbetro.store.comm.retrofit.dto

data class GetPostalCodeValuesDto(
    val countryId: String,
    val postalCode: String,
    val visitorHash: String
)
