/*
 * Holds a notification list plus a separate total count that is not computed from the list.
 */
package com.pelbetro.store.comm.retrofit.dto.notifications

data class HistoryNotificationValueDto(val history: List<NotificationDto>, val total: Int)
