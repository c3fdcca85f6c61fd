/*
 * Pairs an integer level id with an end date kept as unparsed text.
 */
package com.pelbetro.store.comm.retrofit.dto.getCustomerInfo

data class PartnerLevel(
    val dateEnd: String,
    val levelId: Int
)
