/*
 * Describes one shipping service entry; only contentValue is required, the rest may be null.
 */
package com.pelbetro.store.comm.retrofit.dto

data class ShippingServiceValueDto (
    val contentValue: String,
    val distCenter: String?,
    val scheduler: Scheduler?,
    val serviceType: String?
)
