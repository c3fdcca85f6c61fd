/*
 * Reserves space under each list row and paints the theme's android:listDivider drawable into that
 * gap. getItemOffsets adds the divider's intrinsic size to the item's bottom or right edge. onDraw
 * then places the drawable at each child's decorated edge, so the two methods must agree on
 * orientation and size. init fixes orientation to vertical and reads the drawable once from the
 * activity theme.
 */
package com.pelbetro.store.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.ui.BaseActivity

/**
 * Draws the theme's list divider after each item; the last item gets no divider
 * unless showLastDivider is set.
 * */
class DividerItemDecoration(context: BaseActivity<*, *, *>) :
    RecyclerView.ItemDecoration() {
    /**
     * Public and mutable; setting it to null makes getItemOffsets reserve no space and onDraw draw
     * nothing.
     */
    var divider: Drawable?
    private val orientation: Int
    private val showLastDivider: Boolean = false

    init {
        // Reads index 0 of ATTRS from the activity theme; the !! throws if the theme defines no
        // list divider.
        ATTRS.also {
            context.obtainStyledAttributes(it).let { styledAttr ->
                divider = styledAttr.getDrawable(0)!!
                // The TypedArray must be recycled once the drawable has been read.
                styledAttr.recycle()
            }
        }
        orientation = LinearLayoutManager.VERTICAL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (divider == null) {
            outRect.setEmpty()
            return
        }
        // Layout position is compared with state.itemCount; with 5 items, positions 0 to 3 get
        // divider-height bottom space and position 4 gets none.
        val itemPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val itemCount = state.itemCount
        if (showLastDivider) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(
                    0,
                    0,
                    0,
                    divider!!.intrinsicHeight
                )
            } else {
                outRect.set(
                    0,
                    0,
                    divider!!.intrinsicWidth,
                    0
                )
            }
        } else if (itemPosition == itemCount - 1) {
            outRect.setEmpty()
        } else {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, 0, 0, divider!!.intrinsicHeight)
            } else {
                outRect.set(0, 0, divider!!.intrinsicWidth, 0)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Copied to a local so the null check still holds through the draw loop, even though
        // divider is a mutable var.
        val dividerLocal = divider
        if (parent.layoutManager == null || dividerLocal == null) {
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            canvas.save()
            val left: Int
            val right: Int
            // When the list clips to padding, dividers span only the content width and are clipped
            // out of the padding; otherwise they span the full width.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(
                    left,
                    parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }
            // Counts attached children, not adapter items, minus one unless showLastDivider is
            // set; with no children the range 0 until -1 is empty, so nothing is drawn.
            val childCount = if (showLastDivider) parent.childCount else parent.childCount - 1
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                // The decorated bottom already includes the reserved offset, and translationY
                // makes the divider move with animating rows; for example, bottom 200 with
                // translationY 4.6 rounds to 205, so a 2-px divider spans 203 to 205.
                val bottom = parent.layoutManager!!.getDecoratedBottom(child) +
                        Math.round(child.translationY)
                val top = bottom - dividerLocal.intrinsicHeight
                dividerLocal.setBounds(
                    left,
                    top,
                    right ,
                    bottom
                )
                dividerLocal.draw(canvas)
            }
            // Restores the canvas so the clip does not affect later drawing.
            canvas.restore()
        } else {
            canvas.save()
            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                canvas.clipRect(
                    parent.paddingLeft, top,
                    parent.width - parent.paddingRight, bottom
                )
            } else {
                top = 0
                bottom = parent.height
            }

            val childCount = if (showLastDivider) parent.childCount else parent.childCount - 1
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                // Horizontal counterpart: the divider ends at the decorated right edge plus
                // rounded translationX and extends left by its intrinsic width.
                val right: Int =
                    parent.layoutManager!!.getDecoratedRight(child) +
                            Math.round(child.translationX)
                val left = right - dividerLocal.intrinsicWidth

                dividerLocal.setBounds(
                    left, top,
                    right, bottom
                )
                dividerLocal.draw(canvas)
            }
            canvas.restore()
        }
    }

    companion object {
        /**
         * Single-entry attribute array; init reads index 0, which refers to listDivider.
         */
        val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
