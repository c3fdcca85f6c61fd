/*
 * Smooth scroller with a fixed time per pixel that takes its scroll direction from the
 * CustomLinearLayoutManager it was given.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class SpeedLinearSmoothScroller(private val layoutManager: CustomLinearLayoutManager,context: Context) :
    LinearSmoothScroller(context) {
    private val MILLISECONDS_PER_INCH = 300f
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // At 480 dpi this gives 300 / 480 = 0.625 ms per pixel, and a larger constant means a
        // slower scroll.
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
    }
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return layoutManager.computeScrollVectorForPosition(targetPosition)
    }
}
