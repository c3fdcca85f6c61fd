/*
 * Pairs a ParamsValuesBody with a DeviceInformationBody; both fields are required and read-only.
 */
package com.pelbetro.store.comm.retrofit.body

data class ParamsBody(
    val params: ParamsValuesBody,
    val deviceInformation: DeviceInformationBody
)
