/*
 * Grows a view's height from zero toward targetHeight in proportion to the elapsed time, and sets
 * it to WRAP_CONTENT on the final frame.
 */
package com.pelbetro.store.utils.extensions

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class ExpandAnimation(private val targetView: View, private val targetHeight: Int) :
    Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // With a targetHeight of 300 at half time, the height is 150.
        targetView.layoutParams.height = if (interpolatedTime == 1f) LinearLayout.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
        targetView.requestLayout()
    }
    override fun willChangeBounds(): Boolean {
        return true
    }
}
