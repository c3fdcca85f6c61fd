/*
 * Immutable holder pairing a DefaultResultDto with the ComboValueDto payload it carries.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.combo

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class BlockComboDto(
    val result: DefaultResultDto,
    val values: ComboValueDto
)
