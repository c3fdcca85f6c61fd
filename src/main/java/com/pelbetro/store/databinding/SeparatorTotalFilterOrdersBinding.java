/*
 * Gives typed access to the views of the separator_total_filter_orders layout: two TextViews, a
 * MultiSlider and an expandable LinearLayout. The inflate methods create the layout and pass its
 * root to bind, which finds, casts and null-checks each view before calling the constructor. The
 * fields are final, so the binding keeps the views it was built with.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

import io.apptik.widget.MultiSlider;

/**
 * View binding for the total section of the orders filter dialog.
 */
public final class SeparatorTotalFilterOrdersBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to this type, so any other root type fails with
     * ClassCastException.
     */
    public final LinearLayout rootView;

    public final TextView rangeMax;

    public final TextView rangeMin;

    /**
     * Found in bind by a cast to MultiSlider, so the view under range_slider must be of that
     * class.
     */
    public final MultiSlider rangeSlider;

    public final LinearLayout totalExpandable;

    public SeparatorTotalFilterOrdersBinding(LinearLayout rootView, TextView rangeMax, TextView rangeMin, MultiSlider rangeSlider, LinearLayout totalExpandable) {
        this.rootView = rootView;
        this.rangeMax = rangeMax;
        this.rangeMin = rangeMin;
        this.rangeSlider = rangeSlider;
        this.totalExpandable = totalExpandable;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SeparatorTotalFilterOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SeparatorTotalFilterOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here; the root is attached solely by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.separator_total_filter_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static SeparatorTotalFilterOrdersBinding bind(View rootView) {
        int id;
// id keeps the last id that was searched, so the error path reports the view that was missing.
missingId: {
            id = R.id.range_max;
            TextView rangeMax = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rangeMax == null) {
                break missingId;
            }

            id = R.id.range_min;
            // range_max is checked first, so with both TextViews missing the message names
            // range_max.
            TextView rangeMin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rangeMin == null) {
                break missingId;
            }

            id = R.id.range_slider;
            MultiSlider rangeSlider = (MultiSlider) ViewBindings.findChildViewById(rootView, id);
            if (rangeSlider == null) {
                break missingId;
            }

            id = R.id.total_expandable;
            LinearLayout totalExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (totalExpandable == null) {
                break missingId;
            }

            // Reached only when all four views were found.
            return new SeparatorTotalFilterOrdersBinding((LinearLayout) rootView, rangeMax, rangeMin, rangeSlider, totalExpandable);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
