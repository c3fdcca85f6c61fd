/*
 * Holds a support number and phrase, both non-null strings.
 */
package com.pelbetro.store.comm.retrofit.dto.support

data class AdditionalInfo(
    val number: String,
    val phrase: String
)
