/*
 * Bundles order and entity ids with device and params objects; emailId is the only field that may
 * be null.
 */
package com.pelbetro.store.comm.retrofit.body

data class OrderTrackingDetailsBody (
    val orderId: String,
    val emailId: String?,
    val entityId: String,
    val deviceInformation: DeviceInformationBody,
    val params: ParamsValuesBody

)
