/*
 * Holds typed references to the views of the shipping address layout: a button, a postal code
 * input with its error text, an address list and a label above it. Both inflate overloads inflate
 * the layout and pass the root to bind, and bind can also wrap a root inflated elsewhere. bind
 * looks up the five views in a fixed order and builds the binding only when all are found. The
 * fields are final and set once, and getRoot returns the LinearLayout that bind received.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the shipping address fragment.
 */
public final class FragmentShippingAddressBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatButton btnUse;

    public final EditText edtPostalCode;

    public final RecyclerView rvShippingAddress;

    public final TextView tvErrorPostalCode;

    public final TextView tvListAddress;

    /**
     * Stores the views exactly as given, with no null checks, so only bind guarantees that each
     * field is non-null.
     */
    public FragmentShippingAddressBinding(LinearLayout rootView, AppCompatButton btnUse, EditText edtPostalCode, RecyclerView rvShippingAddress, TextView tvErrorPostalCode, TextView tvListAddress) {
        this.rootView = rootView;
        this.btnUse = btnUse;
        this.edtPostalCode = edtPostalCode;
        this.rvShippingAddress = rvShippingAddress;
        this.tvErrorPostalCode = tvErrorPostalCode;
        this.tvListAddress = tvListAddress;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentShippingAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentShippingAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view. The add below happens only on request, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentShippingAddressBinding bind(View rootView) {
        int id;
// Each failed lookup breaks out of this block to the throw below, with id still holding the id
// just tried, so no later view is checked.
missingId: {
            id = R.id.btn_use;
            AppCompatButton btnUse = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnUse == null) {
                break missingId;
            }

            id = R.id.edt_postal_code;
            EditText edtPostalCode = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtPostalCode == null) {
                break missingId;
            }

            id = R.id.rv_shipping_address;
            RecyclerView rvShippingAddress = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvShippingAddress == null) {
                break missingId;
            }

            id = R.id.tv_error_postal_code;
            TextView tvErrorPostalCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvErrorPostalCode == null) {
                break missingId;
            }

            id = R.id.tv_list_address;
            TextView tvListAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvListAddress == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout, even
            // when every child was found.
            return new FragmentShippingAddressBinding((LinearLayout) rootView, btnUse, edtPostalCode, rvShippingAddress, tvErrorPostalCode, tvListAddress);
        }
        // getResourceName turns the int id into its package:type/entry name. For example, a
        // missing edt_postal_code gives a message ending in id/edt_postal_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
