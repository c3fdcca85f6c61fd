/*
 * Immutable pair of a screen id and a parameters string, carried as the screen of LogBody.
 */
package com.pelbetro.store.comm.retrofit.body.events

data class Screen(
    val id: String,
    val parameters: String
)
