/*
 * Request body whose only field is a QR code string.
 */
package com.pelbetro.store.comm.retrofit.body

data class BenefitVendingBody(
    val qrCode: String
)
