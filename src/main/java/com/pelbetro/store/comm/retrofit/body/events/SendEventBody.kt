/*
 * Holds one named event for a customer, store and visitor, where only values and ip may be null.
 */
package com.pelbetro.store.comm.retrofit.body.events

data class SendEventBody(
    val channel: String,
    val customerId: String,
    val eventName: String,
    val language: String,
    val store: String,
    val values: SendEventValues?,
    val ip: String?,
    val visitorHash: String
)
