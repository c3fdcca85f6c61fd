/*
 * Wraps the divider_list_orders layout, whose single root view is also exposed as the divider.
 * bind makes no lookups, so it cannot fail for a missing child. Inflating detached and adding the
 * root by hand keeps bind working on the inflated root.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import com.pelbetro.store.R;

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

    public static DividerListOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DividerListOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.divider_list_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DividerListOrdersBinding bind(View rootView) {
        // The root and the divider are the same object, so a change to one is a change to the
        // other.
        View divider = (View) rootView;

        return new DividerListOrdersBinding((View) rootView, divider);
    }
}
