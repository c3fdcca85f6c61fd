/*
 * Pairs the appId string with a token string, neither nullable.
 */
package com.pelbetro.store.comm.retrofit.body.notifications

data class PreferencesNotificationDeviceBody(
    val appId: String,
    val token: String,
)
