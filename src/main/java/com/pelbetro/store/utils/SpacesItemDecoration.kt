package com.pelbetro.store.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Half the spacing, in pixels, on each side of every item, so neighbouring cells of a grid end up
 * one full spacing apart.
 */
class SpacesItemDecoration(private val space: Int = 16) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = space / 2
        outRect.set(half, half, half, half)
    }
}
