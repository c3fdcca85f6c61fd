/*
 * Carries a single Boolean value alongside a DefaultResultDto result.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CheckGoldenClubNotificationDto(val values: Boolean, val result: DefaultResultDto)
