/*
 * Pairs a nullable numeric code with a nullable message for a web view log entry.
 */
package com.pelbetro.store.utils.event

data class PelbetroLogWebviewObj (
    val code: Int?,
    val message: String?
)
