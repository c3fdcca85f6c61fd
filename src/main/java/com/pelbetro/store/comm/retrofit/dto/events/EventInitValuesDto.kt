/*
 * Values of an event-init response: visitorHash is non-nullable, while eventId, campaignHash and
 * accessId may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.events

data class EventInitValuesDto(
    val visitorHash: String,
    val eventId: String?,
    val campaignHash: String?,
    val accessId: String?
)
