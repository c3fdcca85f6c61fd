package com.pelbetro.store.utils.event

/**
 * The fields match PelbetroLogErrorObj with url added and no ip; equality compares all six.
 */
data class PelbetroLogErrorWithUrlObj(val code: Int?, val url: String?,
                                    val message: String?, val request: String?,
                                    val headers: String?, val response: String?)
