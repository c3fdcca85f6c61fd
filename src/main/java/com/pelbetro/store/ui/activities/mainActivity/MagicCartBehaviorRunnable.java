/*
 * Runnable that passes one stored int to one of two MainActivity static methods: kind 0 calls
 * runHandlerTick, and anything else calls runChangeBottomIconSelected.
 */
package com.pelbetro.store.ui.activities.mainActivity;

public final class MagicCartBehaviorRunnable implements Runnable {
    // Selects which MainActivity callback run() invokes.
    public final int kind;
    public final MainActivity mainActivity;
    public final int value;

    /**
     * Constructor order is value, activity, kind. So new MagicCartBehaviorRunnable(3, activity, 0)
     * ends up calling runHandlerTick(activity, 3).
     */
    public MagicCartBehaviorRunnable(int i, MainActivity mainActivity, int i2) {
        this.kind = i2;
        this.mainActivity = mainActivity;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity.runHandlerTick(this.mainActivity, this.value);
                return;
            default:
                MainActivity.runChangeBottomIconSelected(this.mainActivity, this.value);
                return;
        }
    }
}
