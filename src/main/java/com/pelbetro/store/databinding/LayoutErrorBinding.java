package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the error layout; the root view itself also serves as rootLayout.
 */
public final class LayoutErrorBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatButton retryButton;

    public final LinearLayout rootLayout;

    public final TextView subTitle;

    public final TextView uidDevice;

    public LayoutErrorBinding(LinearLayout rootView
            , AppCompatButton retryButton, LinearLayout rootLayout, TextView subTitle, TextView uidDevice) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.subTitle = subTitle;
        this.uidDevice = uidDevice;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each lookup stores its id first, so when a view is missing the block ends and the exception
     * names that exact id.
     */
    public static LayoutErrorBinding bind(View rootView) {
        int id;
missingId: {
            id = R.id.btn_try_again;
            AppCompatButton retryButton = (AppCompatButton) ViewBindings.a(id, rootView);
            if (retryButton == null) {
                break missingId;
            }

            // The root view must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.subTitle;
            TextView subTitle = (TextView) ViewBindings.a(id, rootView);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.uid_device;
            TextView uidDevice = (TextView) ViewBindings.a(id, rootView);
            if (uidDevice == null) {
                break missingId;
            }

            return new LayoutErrorBinding((LinearLayout) rootView, retryButton, rootLayout, subTitle, uidDevice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
