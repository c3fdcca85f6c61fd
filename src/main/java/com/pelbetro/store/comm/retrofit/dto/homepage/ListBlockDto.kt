/*
 * Groups a list of BlockValuesDto blocks with an advantages list that may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage

data class ListBlockDto(
    val blocks: List<BlockValuesDto>,
    val advantages: List<SpecsExtraValuesDto>?
)
