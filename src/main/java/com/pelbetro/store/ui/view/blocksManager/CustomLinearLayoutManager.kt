/*
 * Linear layout manager whose smoothScrollToPosition uses SpeedLinearSmoothScroller, so animated
 * scrolls to a position run at that scroller's fixed pace rather than the default one.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State,
        position: Int
    ) {
        val linearSmoothScroller: RecyclerView.SmoothScroller = SpeedLinearSmoothScroller(this,recyclerView.getContext() )
        linearSmoothScroller.setTargetPosition(position)
        startSmoothScroll(linearSmoothScroller)
    }
}
