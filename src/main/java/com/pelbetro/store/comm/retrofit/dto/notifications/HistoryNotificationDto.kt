/*
 * Pairs the shared result object with the notification history values.
 */
package com.pelbetro.store.comm.retrofit.dto.notifications

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class HistoryNotificationDto(val result: DefaultResultDto, val values: HistoryNotificationValueDto)
