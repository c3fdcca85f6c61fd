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
        // Only kind 0 goes to the toolbar back handler. Every other kind, not just 1, goes to the
        // info page back handler.
        switch (this.kind) {
            case 0: {
                ProductListFragment.onToolbarBackClick(this.fragment, view);
                return;
            }
            default: 
        }
        ProductListFragment.onInfoPageBackClick(this.fragment, view);
    }
}
