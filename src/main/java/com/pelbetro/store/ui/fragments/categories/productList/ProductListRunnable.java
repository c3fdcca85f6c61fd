/*
 * Wraps one of six product list fragment calls as a Runnable so it can be posted or scheduled,
 * with the int kind choosing which call runs.
 */
package com.pelbetro.store.ui.fragments.categories.productList;

/** Runs one of the product list fragment's callbacks, chosen by kind. */
public final class ProductListRunnable
implements Runnable {
    public final int kind;
    public final ProductListFragment fragment;

    public ProductListRunnable(ProductListFragment productListFragment, int n) {
        this.kind = n;
        this.fragment = productListFragment;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 each run their own call. Any other value, negative ones included, ends at
        // resetLoading after the switch.
        switch (this.kind) {
            case 0: {
                this.fragment.onBackPressed();
                return;
            }
            case 1: {
                this.fragment.reattachFilterBadge();
                return;
            }
            case 2: {
                this.fragment.hideKeyboard();
                return;
            }
            case 3: {
                this.fragment.retryProductLoad();
                return;
            }
            case 4: {
                this.fragment.showLoadingView();
                return;
            }
            default: 
        }
        this.fragment.resetLoading();
    }
}
