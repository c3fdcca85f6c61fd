/*
 * Identifies a screen by id, with an optional map of nullable parameter values.
 */
package com.pelbetro.store.utils.event

data class PelbetroScreen (
    val id: String,
    val parameters: Map<String, Any?>?
)
