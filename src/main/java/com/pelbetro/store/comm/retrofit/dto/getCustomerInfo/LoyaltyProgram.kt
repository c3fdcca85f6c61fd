/*
 * Carries one loyalty program's values, all non-null, unlike the lead fields.
 */
package com.pelbetro.store.comm.retrofit.dto.getCustomerInfo

data class LoyaltyProgram(
    val accessDate: String,
    val plafond: Double,
    val programId: String,
    val usedValue: Double
)
