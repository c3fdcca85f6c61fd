/*
 * Runnable that starts one of two MainActivity animations on a view, passing two int arguments. A
 * CustomWebView goes to animateMargins, and a FloatingActionButton goes to animateFloatingButton.
 */
package com.pelbetro.store.ui.activities.mainActivity;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelbetro.store.widget.CustomWebView;

public final class MainActivityViewRunnable implements Runnable {
    // 0 animates a CustomWebView, anything else a FloatingActionButton.
    public final int kind;
    public final MainActivity mainActivity;
    public final View view;
    public final int firstValue;
    public final int secondValue;

    /**
     * Web view form: the activity comes first, and kind is fixed to 0.
     */
    public MainActivityViewRunnable(MainActivity mainActivity, CustomWebView customWebView, int i, int i2) {
        this.kind = 0;
        this.mainActivity = mainActivity;
        this.view = customWebView;
        this.firstValue = i;
        this.secondValue = i2;
    }

    /**
     * Button form: the button comes before the activity, which is how the compiler tells the two
     * overloads apart, and kind is fixed to 1.
     */
    public MainActivityViewRunnable(FloatingActionButton floatingActionButton, MainActivity mainActivity, int i, int i2) {
        this.kind = 1;
        this.view = floatingActionButton;
        this.mainActivity = mainActivity;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 only comes from the CustomWebView constructor, so the cast matches the
                // stored view. Both ints are passed on in their stored order.
                MainActivity.animateMargins(this.mainActivity, (CustomWebView) this.view, this.firstValue, this.secondValue);
                return;
            default:
                MainActivity.animateFloatingButton((FloatingActionButton) this.view, this.mainActivity, this.firstValue, this.secondValue);
                return;
        }
    }
}
