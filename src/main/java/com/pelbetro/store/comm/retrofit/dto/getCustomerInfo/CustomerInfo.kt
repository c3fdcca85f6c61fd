/*
 * Holds one customer's profile fields; customer_id, email_address, firstname and gender are
 * non-null, and every other field may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.getCustomerInfo

data class CustomerInfo (
    val country: String?,
    val customer_id: String,
    val dob: String?,
    val email_address: String,
    val firstname: String,
    val gender: String,
    val internal_customer: String?,
    val lastname: String?,
    val nif: String?,
    val telephone: String?
)
