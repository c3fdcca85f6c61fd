/*
 * Finds the error screen's retry button, two text views and device-id view under a LinearLayout
 * root and keeps them in final fields. bind checks each required child in turn, and on the first
 * one missing it throws with that view's resource name.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the error layout; the root view itself also serves as llError.
 */
public final class LayoutErrorBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatButton btnTryAgain;

    public final LinearLayout llError;

    public final TextView message;

    public final TextView title;

    public final TextView uidDevice;

    /**
     * Stores the references as given; bind passes the root twice, as rootView and as llError.
     */
    public LayoutErrorBinding(LinearLayout rootView
            , AppCompatButton btnTryAgain, LinearLayout llError, TextView message, TextView title,
            TextView uidDevice) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.llError = llError;
        this.message = message;
        this.title = title;
        this.uidDevice = uidDevice;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LayoutErrorBinding bind(View rootView) {
        // Holds the id of the most recent lookup, so after a break it names the view that was
        // missing.
        int id;
missingId: {
            id = R.id.btn_try_again;
            AppCompatButton btnTryAgain = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout llError = (LinearLayout) rootView;

            // The view stored as message is found by the subTitle id.
            id = R.id.subTitle;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.uid_device;
            TextView uidDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (uidDevice == null) {
                break missingId;
            }

            return new LayoutErrorBinding((LinearLayout) rootView, btnTryAgain, llError, message, title, uidDevice);
        }
        // getResourceName turns the failed id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
