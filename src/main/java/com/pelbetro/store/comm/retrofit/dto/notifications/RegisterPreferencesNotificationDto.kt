/*
 * Pairs a single Boolean, named values despite the plural, with a DefaultResultDto.
 */
package com.pelbetro.store.comm.retrofit.dto.notifications

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class RegisterPreferencesNotificationDto(
    val values: Boolean,
    val result: DefaultResultDto
)
