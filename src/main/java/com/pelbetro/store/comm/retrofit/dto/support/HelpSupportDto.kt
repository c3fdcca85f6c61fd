/*
 * Pairs a DefaultResultDto result with the help-support values payload.
 */
package com.pelbetro.store.comm.retrofit.dto.support

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class HelpSupportDto(
    val result: DefaultResultDto,
    val values: HelpSupportValuesDto
)
