/*
 * Pairs a nullable CompanyBenefitDto with a non-null DefaultResultDto result.
 */
package com.pelbetro.store.comm.retrofit.dto

data class BenefitVendingDto(
    val values: CompanyBenefitDto?,
    val result: DefaultResultDto
)
