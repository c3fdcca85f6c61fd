/*
 * Holds one benefit value row, and every field is nullable, including the currencyValue flag.
 */
package com.pelbetro.store.comm.retrofit.dto

data class BenefitValuesDto(
    val valueTitle: String?,
    val value: String?,
    val valueRemainTitle: String?,
    val valueRemain: String?,
    val currencyValue: Boolean?
)
