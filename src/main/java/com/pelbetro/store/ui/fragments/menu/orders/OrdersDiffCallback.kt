/*
 * Tells DiffUtil how to compare an old and a new list of orders. Two entries count as the same
 * order when their document values are equal, and as unchanged when the whole objects are equal.
 * The constructor takes the new list first and the old list second.
 */
package com.pelbetro.store.ui.fragments.menu.orders

import androidx.recyclerview.widget.DiffUtil
import com.pelbetro.store.comm.retrofit.dto.orders.OrdersValuesOrderDto
import timber.log.Timber

class OrdersDiffCallback(
    newOrders: List<OrdersValuesOrderDto>,
    oldOrders: List<OrdersValuesOrderDto>
) : DiffUtil.Callback() {
    private var newOrders = newOrders
    private var oldOrders = oldOrders

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldOrders[oldItemPosition] == newOrders[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldOrders[oldItemPosition].document == newOrders[newItemPosition].document
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // Null means a changed row is rebound in full, not partially.
        return null
    }

    override fun getNewListSize(): Int {
        Timber.i("####newOrders Size ${newOrders.size}")
        return newOrders.size
    }

    override fun getOldListSize(): Int {
        Timber.i("####oldOrders Size ${oldOrders.size}")
        return oldOrders.size
    }
}
