/*
 * Adapter observer that makes an EmptyRecyclerView re-run checkIfEmpty after a full change, an
 * insertion or a removal; range-change and move events are not overridden.
 */
package com.pelbetro.store.utils

import androidx.recyclerview.widget.RecyclerView

class EmptyRecyclerViewObserver(private val recyclerView: EmptyRecyclerView) :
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
