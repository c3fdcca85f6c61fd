/*
 * Describes one support menu entry with an Int order and a requireLogin flag; action and value may
 * be null.
 */
package com.pelbetro.store.comm.retrofit.dto.support

data class MenuSupport(
    val action: String?,
    val additionalInfo: AdditionalInfoX,
    val iconKey: String,
    val key: String,
    val name: String,
    val order: Int,
    val role: String,
    val type: String,
    val value: String?,
    val requireLogin: Boolean
)
