/*
 * Bundles order and customer ids with device information and parameter values immutably.
 */
package com.pelbetro.store.comm.retrofit.body

data class CancelOrderBody(
    val orderId: String,
    val customerId: String,
    val deviceInformation: DeviceInformationBody,
    val params: ParamsValuesBody
)
