/*
 * Groups the device, paging, shared params and user into one notification-history request body.
 */
package com.pelbetro.store.comm.retrofit.body.notifications

import com.pelbetro.store.comm.retrofit.body.ParamsValuesBody

data class HistoryNotificationBody(
    val device: Device,
    val paging: Paging,
    val params: ParamsValuesBody,
    val user: User
)
