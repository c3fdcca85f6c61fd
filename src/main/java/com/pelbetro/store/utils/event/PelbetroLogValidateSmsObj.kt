/*
 * Holds two nullable strings, and the generated copy can replace either one alone.
 */
package com.pelbetro.store.utils.event

data class PelbetroLogValidateSmsObj(val qrCode: String?, val result: String?)
