/*
 * Applies final top and bottom margins to the fragment container's layout params when an animation
 * ends; cancel, repeat and start do nothing.
 */
package com.pelbetro.store.ui.activities.mainActivity

import android.animation.Animator
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * animation listener for animating margin
 */
class MarginAnimationListener(
    private val oldTopMargin: Int,
    private val heightTop: Int,
    private val layout: CoordinatorLayout.LayoutParams,
    private val oldBottomMargin: Int,
    private val heightBottom: Int,
    private val activity: MainActivity
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // A margin is written only when its target differs from the old value, e.g. an old top of
        // 0 and a target of 120 set topMargin to 120.
        if(oldTopMargin != heightTop) {
            layout.topMargin = heightTop
        }
        if (oldBottomMargin != heightBottom) {
            layout.bottomMargin = heightBottom
        }
        activity.binding.rrFragmentContainer.layoutParams = layout
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}



}
