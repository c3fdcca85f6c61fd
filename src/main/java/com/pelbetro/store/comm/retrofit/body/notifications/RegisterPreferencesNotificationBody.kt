/*
 * Holds the user, device and params parts of PreferencesNotificationBody plus a
 * DeviceInformationBody, as a separate class with no shared parent.
 */
package com.pelbetro.store.comm.retrofit.body.notifications

import com.pelbetro.store.comm.retrofit.body.DeviceInformationBody
import com.pelbetro.store.comm.retrofit.body.ParamsValuesBody

data class RegisterPreferencesNotificationBody(
    val user: PreferencesNotificationUserBody,
    val device: PreferencesNotificationDeviceBody,
    val deviceInformation: DeviceInformationBody,
    val params: ParamsValuesBody,
)
