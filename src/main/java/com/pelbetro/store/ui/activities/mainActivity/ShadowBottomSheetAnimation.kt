/*
 * View Animation that fades a view's alpha linearly between two values and, when hiding, sets the
 * view GONE on the final frame.
 */
package com.pelbetro.store.ui.activities.mainActivity

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * animation for shadow background of bottom sheet
 */
class ShadowBottomSheetAnimation(private val view: View, private val startAlpha: Float, private val endAlpha: Float, private val show: Boolean) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear interpolation, e.g. startAlpha 0 and endAlpha 0.6 at interpolatedTime 0.5 give an
        // alpha of 0.3.
        view.alpha = startAlpha + ((endAlpha - startAlpha) * interpolatedTime)
        view.requestLayout()
        if(interpolatedTime==1.0f && !show){
            view.visibility=View.GONE
        }
    }

    override fun willChangeBounds(): Boolean = true
}
