/*
 * Bundles a nullable Int code with five nullable strings, and any of them may be null.
 */
package com.pelbetro.store.utils.event

data class PelbetroLogErrorObj(val code: Int?, val message: String?, val request: String?, val headers: String?, val response: String?, val ip:String?)
