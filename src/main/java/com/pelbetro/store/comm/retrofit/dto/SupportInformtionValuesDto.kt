/*
 * Holds a phone number and a schedule id that may be null.
 */
package com.pelbetro.store.comm.retrofit.dto

data class SupportInformtionValuesDto(
    val phoneNumber : String,
    val scheduleId : String?
)
