/*
 * Long-click handler that always returns false, so long clicks are never consumed.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.view.View

class ItemClickSupportLongClickListener(private val itemClickSupport: ItemClickSupport) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return false

    }
}
