package com.pelbetro.store.ui.fragments.categories.productList;

/** Runs one of the product list fragment's callbacks, chosen by kind. */
public final class ProductListRunnable
implements Runnable {
    /**
     * Fixed at construction, so one instance always runs the same callback.
     */
    public final int kind;
    public final ProductListFragment fragment;

    public ProductListRunnable(ProductListFragment productListFragment, int n) {
        this.kind = n;
        this.fragment = productListFragment;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 each have their own callback. Kind 5 and every other value fall through to
        // resetLoading, so a new callback needs its own case before the default.
        switch (this.kind) {
            case 0: {
                ProductListFragment.runOnBackPressed(this.fragment);
                return;
            }
            case 1: {
                ProductListFragment.reattachFilterBadge(this.fragment);
                return;
            }
            case 2: {
                ProductListFragment.hideKeyboardNow(this.fragment);
                return;
            }
            case 3: {
                ProductListFragment.retryProductLoad(this.fragment);
                return;
            }
            case 4: {
                ProductListFragment$setUpLoadMoreListener$1.showLoadingView(this.fragment);
                return;
            }
            default: 
        }
        ProductListFragment$setUpLoadMoreListener$1.resetLoading(this.fragment);
    }
}
