/*
 * Wraps one nullable string, and two instances are equal when their values match.
 */
package com.pelbetro.store.utils.event

data class PelbetroLogVendingCheckInInsuccessObj(val qrCode: String?)
