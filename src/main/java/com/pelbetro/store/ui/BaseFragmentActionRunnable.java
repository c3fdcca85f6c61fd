/*
 * Wraps a BaseFragment's setupToolbar() call in a Runnable so it can run later. If the stored
 * fragment is null, run() does nothing.
 */
package com.pelbetro.store.ui;

public final class BaseFragmentActionRunnable implements Runnable {
    // Selects which callback run() invokes.
    public final int kind;
    public final BaseFragment fragment;

    public BaseFragmentActionRunnable(BaseFragment baseFragment, int id) {
        this.kind = id;
        this.fragment = baseFragment;
    }

    @Override
    public final void run() {
        // Every kind value, 0 included, reaches the same null-checked setupToolbar() call.
        switch (this.kind) {
            case 0:
                if (this.fragment != null) {
                    this.fragment.setupToolbar();
                }
                return;
            default:
                if (this.fragment != null) {
                    this.fragment.setupToolbar();
                }
                return;
        }
    }
}
