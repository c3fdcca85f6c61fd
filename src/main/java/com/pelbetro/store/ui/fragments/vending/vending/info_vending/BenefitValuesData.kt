/*
 * Holds one row of a benefit info list, and layoutType selects which row layout InfoAdapter
 * inflates.
 */
package com.pelbetro.store.ui.fragments.vending.vending.info_vending

data class BenefitValuesData(
        val layoutType: Int,
        val valueTitle: String?,
        val value: String?,
        val valueRemainTitle: String?,
        val valueRemain: String?,
        val currencyValue: Boolean?,
)
