/*
 * Holds startup settings for a store: channel, store, country and language identifiers, a nested
 * coin format, a voodoo configuration, and string-keyed maps of contexts, types, URLs and other
 * lookups.
 */
package com.pelbetro.store.comm.retrofit.dto.initialConfigDto

/**
 * Only countryId and the constants, toggle, assets, templateDefault and validation maps are
 * nullable, so callers must handle their absence; the other fields are declared non-null.
 */
data class InitialDto(
    val loyaltyProgram: Boolean,
    val togglePostalCode: Boolean,
    val channelId: String,
    val coinConfiguration: CoinConfigurationDto,
    val contexts: Map<String, String>,
    val countryName: String,
    val languageDescription: String,
    val defaultLanguage: Boolean,
    val languageId: String,
    val storeId: String,
    val countryId: String?,
    val types: Map<String, String>,
    val constants: Map<String, String>?,
    val toggle: Map<String, String>?,
    val urls: Map<String, String>,
    val assets: Map<String,String>?,
    val templateDefault: Map<String,String>?,
    val validation: Map<String,String>?,
    val voodooConfiguration: VoodooConfigurationDto
)
