/*
 * Holds one benefit entry of a cart response; every field except benefitId is nullable, so callers
 * must handle absent values.
 */
package com.pelbetro.store.comm.retrofit.dto.magicCart

data class MagicBenefitValue(
    val benefitId: String,
    val block_code: String?,
    val forcePersonCoupon: Int?,
    val forceMerge: Int?,
    val isRequestBenefit: Boolean?,
    val properties: Properties?,
    val queryParams: Map<String, Any>?,
    val rank: Int?,
    val score: Int?,
    val showMore: ShowMore?,
    val showCounter: Int?,
    val ttl: Int?
)
