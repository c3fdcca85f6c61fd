/*
 * Request body carrying the user, device and shared params, plus a list of preference id and value
 * pairs to change.
 */
package com.pelbetro.store.comm.retrofit.body.notifications

import com.pelbetro.store.comm.retrofit.body.ParamsValuesBody

data class ChangePreferencesNotificationBody (
    val user: PreferencesNotificationUserBody,
    val device: PreferencesNotificationDeviceBody,
    val params: ParamsValuesBody,
    val notifications: List<PreferenceValueBody>
)
