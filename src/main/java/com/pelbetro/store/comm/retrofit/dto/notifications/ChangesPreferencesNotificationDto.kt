/*
 * Pairs a single Boolean value with the shared result object.
 */
package com.pelbetro.store.comm.retrofit.dto.notifications

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class ChangesPreferencesNotificationDto(val values : Boolean, val result: DefaultResultDto)
