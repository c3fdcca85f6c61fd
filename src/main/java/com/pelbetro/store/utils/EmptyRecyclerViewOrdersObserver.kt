/*
 * Forwards full changes, insertions and removals to EmptyRecyclerViewOrders.checkIfEmpty so its
 * state views follow the item count; range-change and move events are not forwarded.
 */
package com.pelbetro.store.utils

import androidx.recyclerview.widget.RecyclerView

class EmptyRecyclerViewOrdersObserver(private val recyclerView: EmptyRecyclerViewOrders) :
    RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        recyclerView.checkIfEmpty()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        recyclerView.checkIfEmpty()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        recyclerView.checkIfEmpty()
    }

}
