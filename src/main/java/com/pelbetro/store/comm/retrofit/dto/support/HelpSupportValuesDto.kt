/*
 * Groups one AdditionalInfo with an ordered list of MenuSupport entries.
 */
package com.pelbetro.store.comm.retrofit.dto.support

data class HelpSupportValuesDto(
    val additionalInfo: AdditionalInfo,
    val menu: List<MenuSupport>
)
