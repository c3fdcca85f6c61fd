/*
 * Declares context-name constants, a benefit-ID key and RedisObject, a data class that bundles
 * session and request fields with an optional list of Operation entries.
 */
package com.pelbetro.store.ui.fragments.orders.detail

const val CONTEXT_DEVICE_UNIQUE_ID = "DEVICE_UNIQUE_ID"
const val CONTEXT_DIAMOND = "DIAMOND"
const val CONTEXT_LOGIN = "LOGIN"
const val CONTEXT_NEW_IN = "NEWIN"
const val CONTEXT_ORDER_DETAIL = "ORDER_DETAIL"
const val KEY_BENEFIT_ID = "benefitID"

/**
 * Every field is nullable, including operations, so an instance can be built with no operations at
 * all.
 */
data class RedisObject(
        val userToken: String?,
        val sessionUid: String?,
        val requestNewID: String?,
        val appVersion: String?,
        val context: String?,
        val customerID: String?,
        val language: String?,
        val operatingSystem: String?,
        val operations: List<Operation>?,
        val store: String?
)
