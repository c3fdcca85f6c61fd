/*
 * Binds the fragment_menu_order_tracking_details layout, a LinearLayout root with three TextViews
 * for an order's id, status and value. inflate builds the tree and calls bind, which resolves the
 * three ids in order and stops at the first missing one. Otherwise bind fills the final fields and
 * returns the binding.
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

/**
 * View binding for the order tracking details fragment.
 */
public final class FragmentMenuOrderTrackingDetailsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvOrderId;

    public final TextView tvOrderStatus;

    public final TextView tvOrderValue;

    /**
     * All three text fields share the type TextView, so a call with their order swapped would
     * still compile; bind passes them in id, status, value order.
     */
    public FragmentMenuOrderTrackingDetailsBinding(LinearLayout rootView, TextView tvOrderId, TextView tvOrderStatus, TextView tvOrderValue) {
        this.rootView = rootView;
        this.tvOrderId = tvOrderId;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderValue = tvOrderValue;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentMenuOrderTrackingDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, addView needs a non-null parent; inflate itself never attaches the
     * view.
     */
    public static FragmentMenuOrderTrackingDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu_order_tracking_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentMenuOrderTrackingDetailsBinding bind(View rootView) {
        int id;
// Example: with tv_order_status missing, id is left at R.id.tv_order_status, the tv_order_value
// lookup is skipped, and the message names the status view.
missingId: {
            id = R.id.tv_order_id;
            TextView tvOrderId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_order_value;
            TextView tvOrderValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderValue == null) {
                break missingId;
            }

            return new FragmentMenuOrderTrackingDetailsBinding((LinearLayout) rootView, tvOrderId, tvOrderStatus, tvOrderValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
