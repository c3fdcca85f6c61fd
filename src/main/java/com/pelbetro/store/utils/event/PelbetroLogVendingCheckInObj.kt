/*
 * Holds a vending check-in's QR code, check-in ID and result, all nullable.
 */
package com.pelbetro.store.utils.event

data class PelbetroLogVendingCheckInObj (
    val qrCode: String?,
    val checkInId: Int?,
    val result: String?
)
