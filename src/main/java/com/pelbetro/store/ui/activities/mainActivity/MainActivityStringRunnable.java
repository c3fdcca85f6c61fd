/*
 * Carries one String to one of two MainActivity static methods. Kind 0 updates the cart count with
 * it, and any other kind runs the action web view with it.
 */
package com.pelbetro.store.ui.activities.mainActivity;

public final class MainActivityStringRunnable implements Runnable {
    // Selects which MainActivity callback run() invokes.
    public final int kind;
    public final MainActivity mainActivity;
    public final String value;

    /**
     * The string is stored as given, null included, and handed on unchanged.
     */
    public MainActivityStringRunnable(MainActivity mainActivity, String str, int id) {
        this.kind = id;
        this.mainActivity = mainActivity;
        this.value = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity.updateCartCount(this.mainActivity, this.value);
                return;
            default:
                MainActivity.runActionWebViewWithValue(this.mainActivity, this.value);
                return;
        }
    }
}
