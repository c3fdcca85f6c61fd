/*
 * Groups five required strings with three Display fields, and only those three Display fields may
 * be null, so callers must supply the other five.
 */
package com.pelbetro.store.comm.retrofit.body

data class RegisterOfferDiamondBody (
    val BenefitId : String,
    val BenefitStatus : String,
    val BenefitType : String,
    val BtnOkCopy : String,
    val DateEnd : String,
    val Display : String?,
    val Display1 : String?,
    val Display2 : String?
)
