package com.pelbetro.store.ui.view.blocksManager

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelbetro.store.R

/**
 * Forwards clicks on the children of a RecyclerView to a single [OnItemClickListener].
 */
class ItemClickSupport private constructor(val recyclerView: RecyclerView) {
    /**
     * This one listener instance is set on every child.
     */
    val clickListener: ItemClickSupportClickListener = ItemClickSupportClickListener(this)

    private val longClickListener: View.OnLongClickListener = ItemClickSupportLongClickListener(this)

    val mAttachListener: ItemClickSupportAttachListener = ItemClickSupportAttachListener(this)

    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        /**
         * Called when a child view has been clicked
         *
         * @param recyclerView the RecyclerView containing the child view
         * @param position     the layout position of the view clicked
         * @param v            the view that was clicked
         */
        fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View)
    }

    interface OnItemLongClickListener

    /**
     * Shared by all children, so the 500 ms gap applies to clicks on any item in this
     * RecyclerView.
     */
    var lastClickTime: Long = 0

    companion object {
        fun getInstance(view: RecyclerView): ItemClickSupport {
            // There is one instance per RecyclerView, kept in its R.id.item_click_support tag;
            // later calls return it unchanged.
            var itemClickSupport = view.getTag(R.id.item_click_support) as? ItemClickSupport
            if (itemClickSupport == null) {
                itemClickSupport = ItemClickSupport(view)
                view.setTag(R.id.item_click_support, itemClickSupport)
                // Added only when the instance is created, so repeated calls do not stack attach
                // listeners.
                view.addOnChildAttachStateChangeListener(itemClickSupport.mAttachListener)
            }
            return itemClickSupport
        }
    }
}
