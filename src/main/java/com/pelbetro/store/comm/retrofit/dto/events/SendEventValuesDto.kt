/*
 * Values of a send-event response; unlike the init values, campaignHash and accessId are left out.
 */
package com.pelbetro.store.comm.retrofit.dto.events

data class SendEventValuesDto(
    val visitorHash: String,
    val eventId: String?,
)
