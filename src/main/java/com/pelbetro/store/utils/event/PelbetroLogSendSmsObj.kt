/*
 * Pairs two nullable strings, and the generated toString prints both fields by name.
 */
package com.pelbetro.store.utils.event

data class PelbetroLogSendSmsObj(val phoneNumber: String?, val resultType: String?)
