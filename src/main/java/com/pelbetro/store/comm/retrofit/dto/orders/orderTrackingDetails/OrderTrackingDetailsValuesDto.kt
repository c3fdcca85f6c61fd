/*
 * Groups one order's tracking data: status list, flags, link, value and id.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.orderTrackingDetails

/**
 * Unlike the origin flags, no field here is nullable.
 */
data class OrderTrackingDetailsValuesDto(
    val orderStatus: List<OrderTrackingStatusElementDto>,
    val giftReceiver: Boolean,
    val trackingLink: String,
    val orderValue: Double,
    val cancelled: Boolean,
    val gift: Boolean,
    val orderId: String,
    val cashOnDelivery: Boolean
)
