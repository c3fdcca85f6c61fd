/*
 * Wraps one non-null email string; instances compare by value.
 */
package com.pelbetro.store.comm.retrofit.body.notifications

data class PreferencesNotificationUserBody(
    val email: String
)
