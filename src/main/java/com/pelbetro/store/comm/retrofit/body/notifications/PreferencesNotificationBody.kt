/*
 * Bundles a user, a device and params value into one immutable value object.
 */
package com.pelbetro.store.comm.retrofit.body.notifications

import com.pelbetro.store.comm.retrofit.body.ParamsValuesBody

data class PreferencesNotificationBody(
    val user: PreferencesNotificationUserBody,
    val device: PreferencesNotificationDeviceBody,
    val params: ParamsValuesBody,
)
