/*
 * Lists the states the tracking-details view model can post; the only one shown carries the loaded
 * tracking values to the fragment.
 */
package com.pelbetro.store.ui.fragments.menu.orders.trackingDetails

import com.pelbetro.store.comm.retrofit.dto.orders.orderTrackingDetails.OrderTrackingDetailsValuesDto
import com.pelbetro.store.ui.BaseViewStates

sealed class OrderTrackingDetailsFragmentViewStates: BaseViewStates {
    class GetOrderTrackingDetailsSuccess(val order: OrderTrackingDetailsValuesDto) : OrderTrackingDetailsFragmentViewStates()
}
