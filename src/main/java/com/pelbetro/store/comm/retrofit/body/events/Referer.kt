/*
 * Immutable pair of an id and a parameters string, carried in the referer list of LogBody.
 */
package com.pelbetro.store.comm.retrofit.body.events

data class Referer(
    val id: String,
    val parameters: String
)
