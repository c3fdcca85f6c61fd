package com.pelbetro.store.ui.view.blocksManager

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

/**
 * Passes a click on a child view to the item click listener, ignoring clicks that follow
 * the previous one within 500 ms.
 */
class ItemClickSupportClickListener(private val itemClickSupport: ItemClickSupport) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (itemClickSupport.onItemClickListener != null) {

            val timeNow = System.currentTimeMillis()
            Timber.i(" ---------  last click delta = ${timeNow-(itemClickSupport.lastClickTime)}")
            // Drops clicks within 500 ms of the last accepted one; the time is updated only when a
            // click is accepted.
            if (timeNow - itemClickSupport.lastClickTime > 500L) {
                itemClickSupport.lastClickTime = System.currentTimeMillis()
                val recyclerView: RecyclerView = itemClickSupport.recyclerView
                val viewHolder = recyclerView.getChildViewHolder(view!!)
                // layoutPosition is the position as currently laid out, which can differ from the
                // adapter position while updates are pending.
                itemClickSupport.onItemClickListener!!.onItemClicked(recyclerView, viewHolder.layoutPosition, view)
            }
        }
    }
}
