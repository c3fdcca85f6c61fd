/*
 * Wraps a ValuesHasRegisterPreferencesNotificationDto payload together with the shared result
 * object.
 */
package com.pelbetro.store.comm.retrofit.dto.notifications

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class HasRegisterPreferencesNotificationDto(val values: ValuesHasRegisterPreferencesNotificationDto, val result: DefaultResultDto)
