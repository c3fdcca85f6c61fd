package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Plain holder for a dialog's views. It has no bind method, so callers must pass every view to the
 * constructor themselves.
 */
public final class DialogCustomizeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public DialogCustomizeBinding(LinearLayout rootView, LinearLayout contentLayout,
                                  TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
