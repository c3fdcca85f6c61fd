package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the no-internet layout; its root doubles as rootLayout.
 */
public final class LayoutNoInternetBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RelativeLayout rootLayout;

    public final TextView retryBtnMask;

    public LayoutNoInternetBinding(RelativeLayout rootView
            , RelativeLayout rootLayout, TextView retryBtnMask) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.retryBtnMask = retryBtnMask;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static LayoutNoInternetBinding bind(View rootView) {
        int id;
missingId: {
            id = R.id.ll_logo;
            FrameLayout llLogo = (FrameLayout) ViewBindings.a(id, rootView);
            if (llLogo == null) {
                break missingId;
            }

            id = R.id.logo;
            AppCompatImageView logo = (AppCompatImageView) ViewBindings.a(id, rootView);
            if (logo == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; it is passed as both rootView and rootLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.retryBtnMaskNoInternet;
            TextView retryBtnMask = (TextView) ViewBindings.a(id, rootView);
            if (retryBtnMask == null) {
                break missingId;
            }

            return new LayoutNoInternetBinding(rootLayout, rootLayout, retryBtnMask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
