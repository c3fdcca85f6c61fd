/*
 * Runs one fragment step chosen by a type code: 0 calls runEndLoadingAction, 1 calls
 * showContentHideLoading, and any other value calls clearRefreshing. For example, type 5 and type
 * -1 both end in clearRefreshing.
 */
package com.pelbetro.store.ui.fragments.categories.categoryDetails;

// Shared Runnable whose type selects which task runs on the fragment.
public final class CategoryDetailRunnable implements Runnable {

    public final int type;

    public final CategoryDetailFragment fragment;

    public CategoryDetailRunnable(CategoryDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.fragment.runEndLoadingAction();
                return;
            case 1:
                this.fragment.showContentHideLoading();
                return;
            default:
                this.fragment.clearRefreshing();
                return;
        }
    }
}
