/*
 * Bundles a list of PreferenceValueDto entries with a DefaultResultDto; the list may be empty.
 */
package com.pelbetro.store.comm.retrofit.dto.notifications

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class PreferencesNotificationDto(
    val values: List<PreferenceValueDto>,
    val result: DefaultResultDto
)
