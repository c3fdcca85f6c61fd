/*
 * Per-frame listener for a ValueAnimator. It forwards the captured endpoint values, layout params,
 * offsets and activity, together with the animator, to MainActivity.applyMarginAnimation.
 */
package com.pelbetro.store.ui.activities.mainActivity;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class MainActivityAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int fromValue;
    public final int toValue;
    /**
     * Each update hands this same LayoutParams reference to applyMarginAnimation, so any change
     * made there lands on the shared object.
     */
    public final CoordinatorLayout.LayoutParams layoutParams;
    public final MainActivity mainActivity;
    public final int fromOffset;
    public final int toOffset;

    public MainActivityAnimatorUpdateListener(int fromValue, int toValue, CoordinatorLayout.LayoutParams layoutParams, int fromOffset, int toOffset, MainActivity mainActivity) {
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.layoutParams = layoutParams;
        this.mainActivity = mainActivity;
        this.fromOffset = fromOffset;
        this.toOffset = toOffset;
    }

    @Override
    // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Runs on every animation frame. The listener only supplies its fixed values plus the
        // animator, whose current state the static method can read.
        MainActivity.applyMarginAnimation(this.fromValue, this.toValue, this.layoutParams, this.mainActivity, this.fromOffset, this.toOffset, valueAnimator);
    }
}
