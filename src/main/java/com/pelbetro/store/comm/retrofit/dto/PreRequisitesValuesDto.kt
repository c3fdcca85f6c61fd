/*
 * Carries one prerequisite entry, with its texts, image link and checked flag.
 */
package com.pelbetro.store.comm.retrofit.dto

data class PreRequisitesValuesDto (
    val name: String,
    val key: String,
    val value: String,
    val action: String,
    val subtitle: String,
    val checked: Boolean,
    val imageUrl: String
)
