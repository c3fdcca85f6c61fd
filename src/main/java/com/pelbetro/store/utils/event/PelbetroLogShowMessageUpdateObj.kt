/*
 * Pairs two nullable strings that the generated equals compares field by field.
 */
package com.pelbetro.store.utils.event

data class PelbetroLogShowMessageUpdateObj(val type: String?, val version: String?)
