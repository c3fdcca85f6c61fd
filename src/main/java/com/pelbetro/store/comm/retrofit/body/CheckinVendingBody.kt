/*
 * Holds a customer id, a qrCodeInfo string and parameter values together.
 */
package com.pelbetro.store.comm.retrofit.body

data class CheckinVendingBody(
    val customerId: String,
    val qrCodeInfo: String,
    val params: ParamsValuesBody
)
