/*
 * One preference toggle keyed by id; value is a var, so it can be flipped in place.
 */
package com.pelbetro.store.comm.retrofit.body.notifications

data class PreferenceValueBody(
    val id: String,
    var value: Boolean
)
