/*
 * Holds the JSON payload that generateString serializes with Moshi. It records the app version,
 * customer, language, operating system, store and a list of operations. The context constants
 * label where a change started, and the view model uses CONTEXT_APP_INIT.
 */
package com.pelbetro.store.ui.fragments.menu.shippingAddress

import com.pelbetro.store.ui.fragments.orders.detail.Operation

const val CONTEXT_NEW_IN = "NEW_IN"
const val CONTEXT_ORDER_DETAIL = "ORDER_DETAIL"
const val CONTEXT_APP_INIT = "APP_INIT"
data class ShippingAddressRedis(val appVersion : String?,
                                    val context : String?,
                                    val customerID : String?,
                                    val language : String?,
                                    val operatingSystem: String?,
                                    val operations : List<Operation>?,
                                    val store : String?)
