/*
 * Groups a list of benefits under a single company name string.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CompanyBenefitDto(
    val company: String,
    val benefit: List<BenefitDto>
)
