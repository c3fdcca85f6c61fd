/*
 * Pairs a customerId string with an email, both immutable and non-null.
 */
package com.pelbetro.store.comm.retrofit.body.notifications

data class User(
    val customerId: String,
    val email: String,
)
