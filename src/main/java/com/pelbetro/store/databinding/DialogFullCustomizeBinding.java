/*
 * Gives typed access to the six child views of the full-screen customize dialog layout, kept
 * alongside its RelativeLayout root. Both inflate overloads create the layout and then delegate to
 * bind, which is also the entry point for a view inflated elsewhere. bind fetches the views one id
 * at a time in a fixed order and builds the binding only once all six are present.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;
import com.pelbetro.store.widget.ResizableTextView;

/**
 * View binding for the full-screen customize dialog.
 */
public final class DialogFullCustomizeBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. bind casts its argument to RelativeLayout, so a view whose
     * root is another type throws ClassCastException.
     */
    public final RelativeLayout rootView;

    public final LinearLayout appBarCamera;

    public final ImageView backScreen;

    public final AppCompatButton buttonScreen;

    public final ImageView imageScreen;

    public final TextView subtitleScreen;

    /**
     * Typed as the app's own ResizableTextView, so the layout must declare title_screen with that
     * class or the cast in bind fails.
     */
    public final ResizableTextView titleScreen;

    public DialogFullCustomizeBinding(RelativeLayout rootView, LinearLayout appBarCamera, ImageView backScreen, AppCompatButton buttonScreen, ImageView imageScreen, TextView subtitleScreen, ResizableTextView titleScreen) {
        this.rootView = rootView;
        this.appBarCamera = appBarCamera;
        this.backScreen = backScreen;
        this.buttonScreen = buttonScreen;
        this.imageScreen = imageScreen;
        this.subtitleScreen = subtitleScreen;
        this.titleScreen = titleScreen;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogFullCustomizeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds the root to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    public static DialogFullCustomizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's root. Attaching is done
        // by hand below, and it requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_full_customize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static DialogFullCustomizeBinding bind(View rootView) {
        int id;
// Each step sets id before its lookup, so a break leaves that id in place for the error message
// built after the block.
missingId: {
            id = R.id.appBarCamera;
            LinearLayout appBarCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarCamera == null) {
                break missingId;
            }

            id = R.id.back_screen;
            ImageView backScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backScreen == null) {
                break missingId;
            }

            id = R.id.button_screen;
            AppCompatButton buttonScreen = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonScreen == null) {
                break missingId;
            }

            id = R.id.image_screen;
            ImageView imageScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageScreen == null) {
                break missingId;
            }

            id = R.id.subtitle_screen;
            TextView subtitleScreen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleScreen == null) {
                break missingId;
            }

            id = R.id.title_screen;
            ResizableTextView titleScreen = (ResizableTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleScreen == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The argument order must match the
            // constructor's parameter order.
            return new DialogFullCustomizeBinding((RelativeLayout) rootView, appBarCamera, backScreen, buttonScreen, imageScreen, subtitleScreen, titleScreen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
