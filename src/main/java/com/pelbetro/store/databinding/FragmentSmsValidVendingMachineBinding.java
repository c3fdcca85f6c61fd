/*
 * Binds the SMS validation layout to typed final fields: a phone number input, a send button and a
 * country text. Inflation goes through inflate to bind. bind checks the three views in order
 * before building the binding, so the order decides which id is reported when several are missing.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the vending SMS validation fragment.
 */
public final class FragmentSmsValidVendingMachineBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final EditText editPhoneNumber;

    public final AppCompatButton sendSms;

    public final TextView spinnerCountry;

    /**
     * No checks are made here; bind is what ensures the three views are non-null.
     */
    public FragmentSmsValidVendingMachineBinding(LinearLayout rootView, EditText editPhoneNumber, AppCompatButton sendSms, TextView spinnerCountry) {
        this.rootView = rootView;
        this.editPhoneNumber = editPhoneNumber;
        this.sendSms = sendSms;
        this.spinnerCountry = spinnerCountry;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentSmsValidVendingMachineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSmsValidVendingMachineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. The view is attached below when requested, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_sms_valid_vending_machine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentSmsValidVendingMachineBinding bind(View rootView) {
        int id;
// A break skips the return and lands on the throw, with id set to the lookup that failed.
missingId: {
            id = R.id.edit_phone_number;
            EditText editPhoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editPhoneNumber == null) {
                break missingId;
            }

            id = R.id.send_sms;
            AppCompatButton sendSms = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (sendSms == null) {
                break missingId;
            }

            id = R.id.spinnerCountry;
            TextView spinnerCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (spinnerCountry == null) {
                break missingId;
            }

            // The LinearLayout cast applies to the root itself, which findChildViewById never
            // checks.
            return new FragmentSmsValidVendingMachineBinding((LinearLayout) rootView, editPhoneNumber, sendSms, spinnerCountry);
        }
        // If both send_sms and spinnerCountry are missing, the break happens at send_sms, so only
        // that id is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
