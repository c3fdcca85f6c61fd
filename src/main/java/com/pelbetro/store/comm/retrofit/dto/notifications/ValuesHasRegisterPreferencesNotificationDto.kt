/*
 * Carries two independent Boolean flags, deviceIsRegistered and hasGDPRPermission, which are both
 * always set.
 */
package com.pelbetro.store.comm.retrofit.dto.notifications

data class ValuesHasRegisterPreferencesNotificationDto(
    val deviceIsRegistered: Boolean,
    val hasGDPRPermission: Boolean
)
