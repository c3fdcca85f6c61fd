/*
 * Pairs a shared result block with a single non-null boolean value.
 */
package com.pelbetro.store.comm.retrofit.dto.magicCart

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class NextCallPromotionDto(
    val result: DefaultResultDto,
    val values: Boolean
)
