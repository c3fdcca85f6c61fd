/*
 * Holds a single non-null BenefitId string, compared by value as a data class.
 */
package com.pelbetro.store.comm.retrofit.body

data class RegisterBenefitDiamondBody (
    val BenefitId : String
)
