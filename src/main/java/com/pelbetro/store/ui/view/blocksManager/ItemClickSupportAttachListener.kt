/*
 * Gives each child attached to the window the shared click listener. Children attached before an
 * item listener was set keep no listener.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemClickSupportAttachListener(private val itemClickSupport: ItemClickSupport) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewDetachedFromWindow(view: View){

    }

    override fun onChildViewAttachedToWindow(view: View) {
        // Detaching a child does not remove the listener.
        if (itemClickSupport.onItemClickListener != null) {
            view.setOnClickListener(itemClickSupport.clickListener)
        }
    }
}
