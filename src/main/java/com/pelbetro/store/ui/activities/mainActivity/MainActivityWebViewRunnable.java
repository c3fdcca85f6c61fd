/*
 * Runnable that posts one of three MainActivity operations on an ActionWebView. Kind 0 handles it,
 * 1 runs it, and any other value closes it.
 */
package com.pelbetro.store.ui.activities.mainActivity;

import com.pelbetro.store.widget.ActionWebView;

public final class MainActivityWebViewRunnable implements Runnable {
    // Selects which MainActivity callback run() invokes.
    public final int kind;
    public final ActionWebView actionWebView;
    public final MainActivity mainActivity;

    /**
     * Takes any id, so this is the route to kind 0 and to the close branch, for example with id 2.
     */
    public MainActivityWebViewRunnable(MainActivity mainActivity, ActionWebView actionWebView, int i) {
        this.kind = i;
        this.mainActivity = mainActivity;
        this.actionWebView = actionWebView;
    }

    /**
     * The two-argument form always builds the run case, kind 1.
     */
    public MainActivityWebViewRunnable(MainActivity mainActivity, ActionWebView actionWebView) {
        this.kind = 1;
        this.actionWebView = actionWebView;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity.handleActionWebView(this.mainActivity, this.actionWebView);
                return;
            case 1:
                MainActivity.runActionWebView(this.mainActivity, this.actionWebView);
                return;
            default:
                MainActivity.closeActionWebView(this.mainActivity, this.actionWebView);
                return;
        }
    }
}
