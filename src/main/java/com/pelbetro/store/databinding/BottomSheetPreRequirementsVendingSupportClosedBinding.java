/*
 * Wraps the views of the vending support-closed bottom sheet layout in typed final fields, so
 * callers do not repeat lookups. Both inflate methods create the layout and end in bind, and bind
 * also accepts a view inflated elsewhere. bind looks up the three child views by id in a fixed
 * order and stops at the first one it cannot find.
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
 * View binding for the vending support-closed bottom sheet.
 */
public final class BottomSheetPreRequirementsVendingSupportClosedBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. bind casts the view it receives to LinearLayout, so a
     * layout whose root is another type throws ClassCastException.
     */
    public final LinearLayout rootView;

    public final ImageView needHelpClose;

    public final TextView scheduleSupport2;

    public final AppCompatButton sendMessage;

    public BottomSheetPreRequirementsVendingSupportClosedBinding(LinearLayout rootView, ImageView needHelpClose, TextView scheduleSupport2, AppCompatButton sendMessage) {
        this.rootView = rootView;
        this.needHelpClose = needHelpClose;
        this.scheduleSupport2 = scheduleSupport2;
        this.sendMessage = sendMessage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BottomSheetPreRequirementsVendingSupportClosedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetPreRequirementsVendingSupportClosedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // while the parent still supplies layout params. Attaching is done separately below, and
        // it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_pre_requirements_vending_support_closed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static BottomSheetPreRequirementsVendingSupportClosedBinding bind(View rootView) {
        int id;
// id is reassigned before each lookup, so after a break it still holds the id that was not found.
missingId: {
            id = R.id.needHelpClose;
            ImageView needHelpClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (needHelpClose == null) {
                break missingId;
            }

            id = R.id.schedule_support2;
            TextView scheduleSupport2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scheduleSupport2 == null) {
                break missingId;
            }

            id = R.id.send_message;
            AppCompatButton sendMessage = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (sendMessage == null) {
                break missingId;
            }

            return new BottomSheetPreRequirementsVendingSupportClosedBinding((LinearLayout) rootView, needHelpClose, scheduleSupport2, sendMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
