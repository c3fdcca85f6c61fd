/*
 * Groups four strings (action, time, timeTitle and title) that each palette value carries as
 * delivery.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.palette

data class Delivery(
    val action: String,
    val time: String,
    val timeTitle: String,
    val title: String
)
