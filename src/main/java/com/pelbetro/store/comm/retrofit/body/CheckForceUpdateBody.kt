/*
 * Pairs device information with parameter values in one immutable data value.
 */
package com.pelbetro.store.comm.retrofit.body

data class CheckForceUpdateBody(
    val deviceInformation: DeviceInformationBody,
    val params: ParamsValuesBody
)
