/*
 * Holds a list of Combo entries; total is passed in separately, not computed from combos.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.combo

data class ComboValueDto(
    val combos: List<Combo>,
    val total: Int
)
