/*
 * Describes one tracking status entry: date, image, texts and processed flag.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.orderTrackingDetails

/**
 * statusOrder is a Double, not an integer.
 */
data class OrderTrackingStatusElementDto(
    val statusDate: String,
    val image: String,
    val processed: Boolean,
    val statusOrder: Double,
    val title: String,
    val description: String,
    val status: String
)
