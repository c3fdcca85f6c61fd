/*
 * Describes one force-update entry: its type, title, message and version string.
 */
package com.pelbetro.store.comm.retrofit.dto.forceUpdate

data class CheckForceUpdateValuesDto(
    val id: Int,
    val type: String,
    val message: String,
    val title: String,
    val version: String

)
