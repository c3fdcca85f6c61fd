package com.pelbetro.store.ui.fragments.categories.productList;

import android.view.View;

/** Forwards clicks to one of the product list fragment's handlers, chosen by kind. */
public final class ProductListClickListener
implements View.OnClickListener {
    public final int kind;
    public final ProductListFragment fragment;

    public ProductListClickListener(ProductListFragment productListFragment, int n) {
        this.kind = n;
        this.fragment = productListFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is the toolbar's back button; every other kind, not just 1, is the no-results
        // page's button. Both close the list.
        switch (this.kind) {
            case 0: {
                this.fragment.onBackPressed();
                return;
            }
            default: 
        }
        this.fragment.onBackPressed();
    }
}
