/*
 * Carries a URL along with customer id, origin and type, all four as required strings.
 */
package com.pelbetro.store.comm.retrofit.body.nowRedirectUrl

data class RedirectUrlBody(
    val url: String,
    val customerId: String,
    val origin: String,
    val type: String
)
