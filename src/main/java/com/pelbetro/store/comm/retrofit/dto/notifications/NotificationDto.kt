/*
 * Holds one notification as immutable values; imageUrl, title, url, urlObj and
 * notificationTypeDescription may be null, while every other field is always present.
 */
package com.pelbetro.store.comm.retrofit.dto.notifications

import com.pelbetro.store.data.source.local.entities.NavigationEntity

data class NotificationDto(
    val appId: String,
    val body: String,
    val date: String,
    val imageUrl: String?,
    val notificationId: Int,
    val notificationType: String,
    val notificationTypeDescription: String?,
    val operativeSystem: String,
    val title: String?,
    val type: String,
    val url: String?,
    val urlObj: NavigationEntity?
)
