/*
 * Holds four order-origin flags; each may be null when absent.
 */
package com.pelbetro.store.comm.retrofit.dto.orders

data class OrdersValuesOrdersOriginDto(
    val online: Boolean?,
    val events: Boolean?,
    val voodoo: Boolean?,
    val golden: Boolean?
)
