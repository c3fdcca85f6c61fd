package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * rootView and divider are both plain Views, so swapping the constructor arguments still compiles.
 * Keep this order.
 */
public final class DividerListOrdersBinding implements ViewBinding {
    public final View rootView;

    public final View divider;

    public DividerListOrdersBinding(View rootView, View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
