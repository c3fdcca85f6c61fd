/*
 * Defers setupToolbar() on a BaseFragmentWithoutViewModel behind a Runnable. The call is skipped
 * when the stored fragment is null.
 */
package com.pelbetro.store.ui;

public final class SetupToolbarWithoutViewModelRunnable implements Runnable {
    // Selects which branch run() takes.
    public final int kind;
    /**
     * May be null; run() checks it each time before use.
     */
    public final BaseFragmentWithoutViewModel fragment;

    public SetupToolbarWithoutViewModelRunnable(BaseFragmentWithoutViewModel baseFragment, int id) {
        this.kind = id;
        this.fragment = baseFragment;
    }

    @Override
    public final void run() {
        // Both branches copy the field into a local, null-check it, then call setupToolbar(). So
        // the outcome is the same for any kind value.
        switch (this.kind) {
            case 0:
                BaseFragmentWithoutViewModel baseFragment = this.fragment;
                if (baseFragment != null) {
                    baseFragment.setupToolbar();
                    return;
                }
                return;
            default:
                BaseFragmentWithoutViewModel baseFragment2 = this.fragment;
                if (baseFragment2 != null) {
                    baseFragment2.setupToolbar();
                    return;
                }
                return;
        }
    }
}
