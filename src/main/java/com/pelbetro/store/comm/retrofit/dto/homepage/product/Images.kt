/*
 * Holds three optional image strings, each of which may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

data class Images(
    val catalog: String?,
    val main: String?,
    val newIn: String?,
)
