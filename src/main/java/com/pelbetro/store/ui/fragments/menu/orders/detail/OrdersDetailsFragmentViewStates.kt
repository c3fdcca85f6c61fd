/*
 * Lists every outcome the order details screen can receive: loading an order (with its data, a 204
 * result, or a failure carrying a cfRay string), comments loaded, and success or failure of
 * cancelling, duplicating and fetching the invoice.
 */
package com.pelbetro.store.ui.fragments.menu.orders.detail

import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.OrderDetailsDto
import com.pelbetro.store.ui.BaseViewStates

sealed class OrdersDetailsFragmentViewStates : BaseViewStates {

    class GetOrdersDetailsSuccess(val order: OrderDetailsDto) : OrdersDetailsFragmentViewStates()
    object GetOrdersDetails204 : OrdersDetailsFragmentViewStates()
    class GetOrdersDetailsInsuccess(val cfRay: String) : OrdersDetailsFragmentViewStates()

    object GetCommentsSuccess : OrdersDetailsFragmentViewStates()

    class CancelOrderSuccess(val order: String) : OrdersDetailsFragmentViewStates()
    object CancelOrderInsuccess : OrdersDetailsFragmentViewStates()

    object DuplicateOrderInsuccess : OrdersDetailsFragmentViewStates()
    /**
     * A successful duplicate carries both the new cart id and a json string.
     */
    class DuplicateOrderSuccess(val newCartId: String, val json: String) :
            OrdersDetailsFragmentViewStates()

    object GetOrderInvoiceInsuccess : OrdersDetailsFragmentViewStates()
    class GetOrderInvoiceSuccess(val file: String) : OrdersDetailsFragmentViewStates()


}
