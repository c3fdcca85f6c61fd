/*
 * Binds the dialog_customize layout and requires one title TextView under its root. Both inflate
 * paths end in bind, which throws a NullPointerException naming title_msg when that view is
 * absent.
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
 * Holder for a dialog's views; the root itself is the content layout.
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

    public static DialogCustomizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCustomizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root by hand means bind receives the inflated
        // root itself. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_customize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCustomizeBinding bind(View rootView) {
        int id;
missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before the title check.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.title_msg;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new DialogCustomizeBinding((LinearLayout) rootView, contentLayout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
