/*
 * Runnable that calls setupToolbar() on a BaseFragmentWithoutViewStates when it runs, or does
 * nothing if it was built with a null fragment.
 */
package com.pelbetro.store.ui;

public final class SetupToolbarWithoutViewStatesRunnable implements Runnable {
    // Selects which branch run() takes.
    public final int kind;
    public final BaseFragmentWithoutViewStates fragment;

    /**
     * The int is stored as kind; it does not change which fragment is used.
     */
    public SetupToolbarWithoutViewStatesRunnable(BaseFragmentWithoutViewStates baseFragmentWithoutViewStates, int id) {
        this.kind = id;
        this.fragment = baseFragmentWithoutViewStates;
    }

    @Override
    public final void run() {
        // Case 0 and the default branch do the same steps: read the field once into a local,
        // null-check it, then call setupToolbar().
        switch (this.kind) {
            case 0:
                BaseFragmentWithoutViewStates baseFragmentWithoutViewStates = this.fragment;
                if (baseFragmentWithoutViewStates != null) {
                    baseFragmentWithoutViewStates.setupToolbar();
                    return;
                }
                return;
            default:
                BaseFragmentWithoutViewStates baseFragmentWithoutViewStates2 = this.fragment;
                if (baseFragmentWithoutViewStates2 != null) {
                    baseFragmentWithoutViewStates2.setupToolbar();
                    return;
                }
                return;
        }
    }
}
