/*
 * Has the same order, customer, device and params fields as CancelOrderBody.
 */
package com.pelbetro.store.comm.retrofit.body

data class DuplicateOrdersBody(
    val orderId: String,
    val customerId: String,
    val deviceInformation: DeviceInformationBody,
    val params: ParamsValuesBody
)
