/*
 * Carries QR-code vending data; Moshi reads qrCodeInfo from the JSON key "qr-code-info".
 */
package com.pelbetro.store.comm.retrofit.dto

import com.squareup.moshi.Json

data class QrCodeVendingDto (
    val owner: String,
    val subject: String,
    @Json(name = "qr-code-info")
    val qrCodeInfo: String
)
