/*
 * Holds the single URL string carried by the partner URL response.
 */
package com.pelbetro.store.comm.retrofit.dto.generateURLPartnerDto

data class GenerateURLPartnerValuesDto(
    val url: String
)
