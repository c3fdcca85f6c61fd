/*
 * Animation that reports through willChangeBounds that it alters the bounds of the view it runs
 * on.
 */
package com.pelbetro.store.utils.extensions;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MarginAnimation extends Animation{

    @Override
    public final boolean willChangeBounds() {
        return true;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
