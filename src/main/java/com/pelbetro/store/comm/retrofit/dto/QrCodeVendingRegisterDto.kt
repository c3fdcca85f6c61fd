/*
 * Pairs a numeric id with a host string for QR-code vending registration.
 */
package com.pelbetro.store.comm.retrofit.dto

data class QrCodeVendingRegisterDto (
    val id: Int,
    val host: String
)
