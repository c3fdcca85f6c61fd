/*
 * Wraps a single description that may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.support

data class AdditionalInfoX(
    val description: String?
)
