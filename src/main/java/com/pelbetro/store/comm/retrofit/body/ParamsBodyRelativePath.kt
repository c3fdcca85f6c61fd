/*
 * Combines the parameter values, device information and a boolean flag into one value.
 */
package com.pelbetro.store.comm.retrofit.body

data class ParamsBodyRelativePath(val params: ParamsValuesBody,
                                  val deviceInformation: DeviceInformationBody,
                                  val relativePath: Boolean)
