/*
 * Immutable holder of four nullable strings, with generated equality, hashCode and copy.
 */
package com.pelbetro.store.utils.event

data class PelbetroLogDataObj(val context: String?, val id: String?, val url: String?, val parameters: String?)
