package com.pelbetro.store.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CustomStaggeredItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Raw pixels, not scaled by density, so half spacing is 8.
     */
    private val spacing = 16 // Spacing in pixels

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return // Avoid accessing invalid positions

        val adapter = parent.adapter
        val viewType = adapter?.getItemViewType(position)

        // Handle different viewType to apply correct offsets
        when (viewType) {
            // Type 1: the first item gets 16 left and 8 right, later items 8 left and 16 right.
            // All get 16 bottom and no top.
            1 -> {
                val halfSpacing = spacing / 2
                if (position == 0) {
                    // First item gets full spacing on the left
                    outRect.set(spacing, 0, halfSpacing, spacing)
                } else {
                    // Subsequent items get half spacing on the left and full spacing on the right
                    outRect.set(halfSpacing, 0, spacing, spacing)
                }
            }
            2 -> {
                outRect.set(spacing, spacing, spacing, spacing)
            }
            3, 4 -> {
                // Types 3 and 4 require a StaggeredGridLayoutManager; any other layout manager
                // makes this cast throw.
                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams

                // Full-span items get 16 on every side; others get 8 at the bottom.
                if (layoutParams.isFullSpan) {
                    // Full-span items: set margins around them
                    outRect.set(spacing, spacing, spacing, spacing)
                } else {
                    // Smaller items get reduced spacing at the bottom
                    outRect.set(spacing, spacing, spacing, spacing/2)
                }
            }
            5 -> {
                outRect.set(spacing, 0, spacing, 0) // Apply horizontal margins
            }
            // Any view type not listed keeps the offsets RecyclerView passed in.
            6 -> {
                outRect.set(spacing, 0, spacing, 0) // Apply horizontal margins
            }
        }
    }
}
