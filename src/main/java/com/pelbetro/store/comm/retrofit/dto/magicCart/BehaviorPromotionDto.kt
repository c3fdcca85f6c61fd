/*
 * Pairs a result object with promotion values; both are required and non-null.
 */
package com.pelbetro.store.comm.retrofit.dto.magicCart

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class BehaviorPromotionDto(
    val result: DefaultResultDto,
    val values: BehaviorPromotionValues
)
