/*
 * Immutable value holder in which every field may be null except deviceInformation and pushData,
 * which must be supplied.
 */
package com.pelbetro.store.comm.retrofit.body

data class InitialConfigurationBody (
    val regionIso: String?,
    val languageIso: String?,
    val countryId: String?,
    val domain: String?,
    val deviceInformation: DeviceInformationBody,
    val pushData: PushDataBody,
    val customerId: String?,
    val visitorHash: String?
)
