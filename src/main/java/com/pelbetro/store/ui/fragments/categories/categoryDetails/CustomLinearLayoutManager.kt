/*
 * Linear layout manager whose smooth scroll runs at a fixed, density-scaled pace. Each
 * smoothScrollToPosition call builds a new LinearSmoothScroller, aims it at the position and
 * starts it.
 */
package com.pelbetro.store.ui.fragments.categories.categoryDetails

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val context = recyclerView.context
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
            // The time in milliseconds to scroll one inch; a larger value gives a slower scroll.
            val MILLISECONDS_PER_INCH = 300f
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Direction comes from this manager, so orientation and reverseLayout are
                // respected.
                return this@CustomLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // This gives milliseconds per pixel: at 480 dpi, 300 / 480 = 0.625 ms for each
                // pixel.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
        // The target has to be set before startSmoothScroll, since the scroller uses it to find
        // the destination.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}
