/*
 * Carries the same user, device and params as ChangePreferencesNotificationBody, but without any
 * preference list.
 */
package com.pelbetro.store.comm.retrofit.body.notifications

import com.pelbetro.store.comm.retrofit.body.ParamsValuesBody

data class CheckTokenUsageBody(
    val user: PreferencesNotificationUserBody,
    val device: PreferencesNotificationDeviceBody,
    val params: ParamsValuesBody
)
