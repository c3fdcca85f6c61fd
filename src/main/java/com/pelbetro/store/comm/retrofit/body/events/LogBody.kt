/*
 * Holds one log entry as an immutable value: app, device, store and visitor identifiers, with an
 * optional data payload, screen, list of referers, start marker and timestamp.
 */
package com.pelbetro.store.comm.retrofit.body.events

import com.pelbetro.store.utils.event.PelbetroLogDataObj

/**
 * Only data, internetConnection, referer, screen, started and timestamp accept null, while error
 * flags the entry as an error.
 */
data class LogBody(
    val appVersion: String,
    val apiVersion: String,
    val cart: String,
    val channel: String,
    val customer: String,
    val deviceModel: String,
    val environment: String,
    val data: PelbetroLogDataObj?,
    val internetConnection: String?,
    val language: String,
    val osVersion: String,
    val platformId: String,
    val referer: List<Referer>?,
    val screen: Screen?,
    val started: String?,
    val store: String,
    val systemOs: String,
    val timestamp: Long?,
    val userAgent: String,
    val visitorHash: String,
    val context: String,
    val error: Boolean
)
