/*
 * Pairs a payload holding a single URL with the shared result block.
 */
package com.pelbetro.store.comm.retrofit.dto.generateURLPartnerDto

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class GenerateURLPartnerDto(
    val values: GenerateURLPartnerValuesDto,
    val result : DefaultResultDto
)
