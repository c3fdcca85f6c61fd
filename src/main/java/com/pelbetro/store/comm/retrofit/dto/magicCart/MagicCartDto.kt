/*
 * Pairs a shared result block with the list of benefit entries, each a MagicBenefitValue.
 */
package com.pelbetro.store.comm.retrofit.dto.magicCart

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class MagicCartDto(
    val result: DefaultResultDto,
    val values: List<MagicBenefitValue>
)
