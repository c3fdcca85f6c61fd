/*
 * Binds the SMS confirmation layout to typed final fields: a progress bar, an error text, a resend
 * text, a subtitle and a PIN input. The inflate overloads inflate the layout and pass the root to
 * bind, which can also wrap a root inflated elsewhere. bind checks the five views in order, from
 * indeterminateBar to txt_pin_entry, and constructs the binding only when every lookup succeeds.
 * That order decides which id is reported when several views are absent.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the vending SMS confirmation fragment.
 */
public final class FragmentSmsConfimeVendingMachineBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ProgressBar indeterminateBar;

    public final TextView messageError;

    public final TextView sendNewSms;

    public final TextView subTitleAutorization;

    public final EditText txtPinEntry;

    /**
     * Takes the views as given with no checks, so a binding built directly may hold nulls, unlike
     * one returned by bind.
     */
    public FragmentSmsConfimeVendingMachineBinding(LinearLayout rootView, ProgressBar indeterminateBar, TextView messageError, TextView sendNewSms, TextView subTitleAutorization, EditText txtPinEntry) {
        this.rootView = rootView;
        this.indeterminateBar = indeterminateBar;
        this.messageError = messageError;
        this.sendNewSms = sendNewSms;
        this.subTitleAutorization = subTitleAutorization;
        this.txtPinEntry = txtPinEntry;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentSmsConfimeVendingMachineBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no container supplies layout params, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentSmsConfimeVendingMachineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater only borrows layout params from parent. Attaching
        // is done explicitly below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sms_confime_vending_machine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentSmsConfimeVendingMachineBinding bind(View rootView) {
        int id;
// Reassigning id before each lookup keeps it pointing at the view being checked, so a break leaves
// the failing id for the message below.
missingId: {
            id = R.id.indeterminateBar;
            ProgressBar indeterminateBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (indeterminateBar == null) {
                break missingId;
            }

            id = R.id.message_error;
            TextView messageError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageError == null) {
                break missingId;
            }

            id = R.id.send_new_sms;
            TextView sendNewSms = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sendNewSms == null) {
                break missingId;
            }

            id = R.id.sub_title_autorization;
            TextView subTitleAutorization = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitleAutorization == null) {
                break missingId;
            }

            id = R.id.txt_pin_entry;
            EditText txtPinEntry = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtPinEntry == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root cast still requires the
            // layout root to be a LinearLayout.
            return new FragmentSmsConfimeVendingMachineBinding((LinearLayout) rootView, indeterminateBar, messageError, sendNewSms, subTitleAutorization, txtPinEntry);
        }
        // For example, if only txt_pin_entry is missing, the first four lookups pass and the
        // message names the resource entry for txt_pin_entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
