/*
 * Holds typed references to the root LinearLayout of bottom_sheet_pre_requirements_vending and to
 * its close image, phone number and schedule text views and send-message button. Both inflate
 * methods inflate the layout unattached and, when asked, add it to the parent; they then pass the
 * root to bind, which looks up each child by id and builds the binding.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the vending prerequisites support bottom sheet.
 */
public final class BottomSheetPreRequirementsVendingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView needHelpClose;

    public final TextView phoneNumber;

    public final TextView scheduleSupport;

    public final AppCompatButton sendMessage;

    public BottomSheetPreRequirementsVendingBinding(LinearLayout rootView, ImageView needHelpClose, TextView phoneNumber, TextView scheduleSupport, AppCompatButton sendMessage) {
        this.rootView = rootView;
        this.needHelpClose = needHelpClose;
        this.phoneNumber = phoneNumber;
        this.scheduleSupport = scheduleSupport;
        this.sendMessage = sendMessage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BottomSheetPreRequirementsVendingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetPreRequirementsVendingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand, so root is the layout's own view, not the
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_pre_requirements_vending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static BottomSheetPreRequirementsVendingBinding bind(View rootView) {
        int id;
// Each failed lookup breaks out with id still holding that view's id; reaching the return means
// all four were found.
missingId: {
            id = R.id.needHelpClose;
            ImageView needHelpClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (needHelpClose == null) {
                break missingId;
            }

            id = R.id.phone_number;
            TextView phoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.schedule_support;
            TextView scheduleSupport = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scheduleSupport == null) {
                break missingId;
            }

            id = R.id.send_message;
            AppCompatButton sendMessage = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (sendMessage == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout, or a ClassCastException
            // follows.
            return new BottomSheetPreRequirementsVendingBinding((LinearLayout) rootView, needHelpClose, phoneNumber, scheduleSupport, sendMessage);
        }
        // The message gets the full resource name, such as com.pelbetro.store:id/phone_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
