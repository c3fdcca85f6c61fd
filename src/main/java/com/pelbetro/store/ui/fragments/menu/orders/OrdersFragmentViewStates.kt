/*
 * Defines the closed set of states an orders screen can receive: plain objects signal failed
 * fetches and sitemap results, and classes carry order lists with load-more and search flags.
 * Being sealed, a `when` over these states can be exhaustive.
 */
package com.pelbetro.store.ui.fragments.menu.orders

import com.pelbetro.store.comm.retrofit.dto.orders.OrdersValuesOrderDto
import com.pelbetro.store.ui.BaseViewStates

sealed class OrdersFragmentViewStates : BaseViewStates {
    object GetOrdersFilterTextSearchInsuccess : OrdersFragmentViewStates()
    object GetOrdersFilterInsuccess : OrdersFragmentViewStates()
    object GetOrdersFirstInsuccess: OrdersFragmentViewStates()
    object FirstGetOrdersInsuccess: OrdersFragmentViewStates()
    class GetOrdersRemoteSuccess(val orders : MutableList<OrdersValuesOrderDto>, val totalOrders : Int, val isSearch: Boolean, val isLoadMore: Boolean) : OrdersFragmentViewStates()
    object SitemapSuccess: OrdersFragmentViewStates()
    object SitemapInsuccess: OrdersFragmentViewStates()
    /**
     * The failure here carries a cfRay string, unlike the other failures, which carry nothing.
     */
    class GetOrdersInsuccess(val cfRay: String) : OrdersFragmentViewStates()
    class GetOrdersSuccess(val orders: MutableList<OrdersValuesOrderDto>, val isLoadMore: Boolean) : OrdersFragmentViewStates()
}
