/*
 * One preference entry keyed by id; only value is a var, so its flag can be changed in place.
 */
package com.pelbetro.store.comm.retrofit.dto.notifications

data class PreferenceValueDto(
    val id: String,
    var value: Boolean,
    val description: String
)
