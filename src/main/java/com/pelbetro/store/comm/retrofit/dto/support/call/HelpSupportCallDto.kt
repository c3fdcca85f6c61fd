/*
 * Response body that pairs a shared DefaultResultDto with this call's values payload.
 */
package com.pelbetro.store.comm.retrofit.dto.support.call

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class HelpSupportCallDto(
    val result: DefaultResultDto,
    val values: HelpSupportCallValuesDto
)
