/*
 * Smallest event body: only a visitor hash, which is required and cannot be null.
 */
package com.pelbetro.store.comm.retrofit.body.events

data class EventInitBody(
        val visitorHash: String
)
