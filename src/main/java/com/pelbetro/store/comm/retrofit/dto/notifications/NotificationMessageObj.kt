/*
 * Pairs a Data value with a Notification value, and neither may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.notifications

data class NotificationMessageObj(
    val data: Data,
    val notification: Notification
)
