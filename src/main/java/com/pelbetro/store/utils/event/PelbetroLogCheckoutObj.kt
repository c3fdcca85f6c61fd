/*
 * Holds a checkout's currency, transaction id and value as nullable strings.
 */
package com.pelbetro.store.utils.event

data class PelbetroLogCheckoutObj(
    val currency: String?,
    val transactionId: String?,
    val value: String?
)
