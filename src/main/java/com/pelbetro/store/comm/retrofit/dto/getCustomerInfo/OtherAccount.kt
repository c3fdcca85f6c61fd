/*
 * Immutable holder for another customer account's identity, locale, store and main-account
 * association flag.
 */
package com.pelbetro.store.comm.retrofit.dto.getCustomerInfo

data class OtherAccount(
    val country: String,
    val customerId: String,
    val email: String,
    val hasMainAccountAssoc: Boolean,
    val language: String,
    val store: String
)
