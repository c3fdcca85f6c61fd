/*
 * Describes one most-searched entry by id, description, url, type and image.
 */
package com.pelbetro.store.comm.retrofit.dto

data class MostSearchedValuesDto(
    val id: String,
    val description: String,
    val url: String,
    val type: String,
    val image: String
)
