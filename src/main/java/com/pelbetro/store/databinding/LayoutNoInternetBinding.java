/*
 * Wraps the no-internet layout and keeps only its RelativeLayout root and the retry text view.
 * bind also requires the logo frame and the logo image to exist but discards them after the check.
 * If any required view is missing, it throws naming the first id that failed.
 */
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
 * View binding for the no-internet layout; its root doubles as maskNoInternet.
 */
public final class LayoutNoInternetBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RelativeLayout maskNoInternet;

    public final TextView retryBtnMaskNoInternet;

    public LayoutNoInternetBinding(RelativeLayout rootView
            , RelativeLayout maskNoInternet, TextView retryBtnMaskNoInternet) {
        this.rootView = rootView;
        this.maskNoInternet = maskNoInternet;
        this.retryBtnMaskNoInternet = retryBtnMaskNoInternet;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LayoutNoInternetBinding bind(View rootView) {
        // Tracks the last id tried, so the exception can name the missing view.
        int id;
missingId: {
            id = R.id.ll_logo;
            // Found only to confirm that it exists; the reference is not stored.
            FrameLayout llLogo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLogo == null) {
                break missingId;
            }

            id = R.id.logo;
            // Same presence check as llLogo; the image is not kept either.
            AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; it is passed as both rootView and maskNoInternet.
            RelativeLayout maskNoInternet = (RelativeLayout) rootView;

            id = R.id.retryBtnMaskNoInternet;
            TextView retryBtnMaskNoInternet = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retryBtnMaskNoInternet == null) {
                break missingId;
            }

            return new LayoutNoInternetBinding(maskNoInternet, maskNoInternet, retryBtnMaskNoInternet);
        }
        // A break lands here with id set to the failed lookup, for example R.id.logo when the
        // frame exists but the logo does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
