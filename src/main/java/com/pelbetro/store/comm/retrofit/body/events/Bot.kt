/*
 * Holds an optional integer score and its class label; either may be null.
 */
package com.pelbetro.store.comm.retrofit.body.events

data class Bot(
    val score: Int?,
    val scoreClass: String?
)
