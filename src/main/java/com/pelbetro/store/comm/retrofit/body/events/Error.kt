/*
 * Groups an integer code, a message, and request and response strings; every field is required.
 */
package com.pelbetro.store.comm.retrofit.body.events

data class Error(
    val code: Int,
    val message: String,
    val request: String,
    val response: String
)
