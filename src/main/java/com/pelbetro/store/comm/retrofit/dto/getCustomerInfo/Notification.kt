/*
 * Pairs a notification id with its subscription state, both non-null.
 */
package com.pelbetro.store.comm.retrofit.dto.getCustomerInfo

data class Notification(
    val id: Int,
    val subscribed: Boolean
)
