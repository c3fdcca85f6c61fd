/*
 * Holds one country's dialing indicative, country text and expected phone number length.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CountryPhoneIndicativesValuesDto(
        val indicative: String,
        val country: String,
        val phoneNumberLength: Int
)
