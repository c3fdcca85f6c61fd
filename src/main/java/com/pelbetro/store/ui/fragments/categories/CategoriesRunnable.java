/*
 * Runs a task against a CategoriesFragment chosen by a type code. All of its branches, cases 0 to
 * 2 and the default, call setupToolbar, so any code gives the same result. The fragment must be
 * non-null or run throws.
 */
package com.pelbetro.store.ui.fragments.categories;

// Shared Runnable whose type selects which task runs on the fragment.
public final class CategoriesRunnable implements Runnable {

    public final int type;

    public final CategoriesFragment fragment;

    public CategoriesRunnable(CategoriesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.fragment.setupToolbar();
                return;
            case 1:
                this.fragment.setupToolbar();
                return;
            case 2:
                this.fragment.setupToolbar();
                return;
            default:
                this.fragment.setupToolbar();
                return;
        }
    }
}
