/*
 * App id and token pair that identifies a device in HistoryNotificationBody.
 */
package com.pelbetro.store.comm.retrofit.body.notifications

data class Device(
    val appId: String,
    val token: String
)
