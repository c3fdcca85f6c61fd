/*
 * Top of the palette tree, pairing a DefaultResultDto result with the list of PaletteValueDto
 * entries.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.palette

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class PaletteDto(
    val result: DefaultResultDto,
    val values: List<PaletteValueDto>
)
