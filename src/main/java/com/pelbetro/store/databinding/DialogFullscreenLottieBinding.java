/*
 * Binds the dialog_fullscreen_lottie layout, exposing its back image, button, Lottie animation
 * view, subtitle and ResizableTextView title as typed final fields. The inflate overloads parse
 * the layout and hand the root to bind. bind checks the five ids in a fixed order, so the first
 * one missing is the one reported.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbetro.store.R;
import com.pelbetro.store.widget.ResizableTextView;

/**
 * View binding for the full-screen Lottie animation dialog.
 */
public final class DialogFullscreenLottieBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout here, unlike the LinearLayout roots of most other dialog
     * bindings.
     */
    public final RelativeLayout rootView;

    public final ImageView backLottie;

    public final AppCompatButton buttonLottie;

    public final LottieAnimationView imageLottie;

    public final TextView subtitleLottie;

    public final ResizableTextView titleLottie;

    public DialogFullscreenLottieBinding(RelativeLayout rootView, ImageView backLottie, AppCompatButton buttonLottie, LottieAnimationView imageLottie, TextView subtitleLottie, ResizableTextView titleLottie) {
        this.rootView = rootView;
        this.backLottie = backLottie;
        this.buttonLottie = buttonLottie;
        this.imageLottie = imageLottie;
        this.subtitleLottie = subtitleLottie;
        this.titleLottie = titleLottie;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment.
     */
    public static DialogFullscreenLottieBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFullscreenLottieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the addView call below, never by the inflater. parent is
        // only used for layout params unless that flag is set.
        View root = inflater.inflate(R.layout.dialog_fullscreen_lottie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static DialogFullscreenLottieBinding bind(View rootView) {
        // Updated before each lookup, so at the exception it holds the id of the lookup that
        // failed.
        int id;
missingId: {
            id = R.id.back_lottie;
            // Lookups search the views beneath rootView. A null result means no descendant has
            // this id.
            ImageView backLottie = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backLottie == null) {
                break missingId;
            }

            id = R.id.button_lottie;
            AppCompatButton buttonLottie = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonLottie == null) {
                break missingId;
            }

            id = R.id.image_lottie;
            LottieAnimationView imageLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (imageLottie == null) {
                break missingId;
            }

            id = R.id.subtitle_lottie;
            TextView subtitleLottie = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleLottie == null) {
                break missingId;
            }

            id = R.id.title_lottie;
            // Each cast throws ClassCastException if the view with this id has a different type in
            // the layout.
            ResizableTextView titleLottie = (ResizableTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleLottie == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block.
            return new DialogFullscreenLottieBinding((RelativeLayout) rootView, backLottie, buttonLottie, imageLottie, subtitleLottie, titleLottie);
        }
        // getResourceName turns the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
