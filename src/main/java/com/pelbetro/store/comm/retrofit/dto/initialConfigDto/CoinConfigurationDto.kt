/*
 * Holds coin display settings: a symbol, the allignLeft flag and a decimal-place count.
 */
package com.pelbetro.store.comm.retrofit.dto.initialConfigDto

data class CoinConfigurationDto(
    val symbol: String,
    val allignLeft: Boolean,
    val decimalPlaces: Int
)
