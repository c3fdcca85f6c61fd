/*
 * Immutable pair of a nullable device token and a non-null push-active flag.
 */
package com.pelbetro.store.comm.retrofit.body

data class PushDataBody (
    val deviceToken: String?,
    val isPushNotificationsInDeviceActive: Boolean
)
