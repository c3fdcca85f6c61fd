/*
 * Wraps one non-null search term string in an immutable data class.
 */
package com.pelbetro.store.comm.retrofit.body

data class RegisterTermSearchedBody (
    val term : String
)
