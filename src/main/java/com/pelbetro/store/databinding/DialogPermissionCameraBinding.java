/*
 * Binds the dialog_permission_camera layout, exposing a header LinearLayout, back image, action
 * button, illustration image, subtitle and ResizableTextView title as typed final fields. inflate
 * parses the layout and hands its root to bind. bind checks six ids in order and stops at the
 * first missing one with a NullPointerException. The root is a RelativeLayout, and getRoot returns
 * it unchanged.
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
 * View binding for the camera permission dialog.
 */
public final class DialogPermissionCameraBinding implements ViewBinding {
    /**
     * Must be a RelativeLayout, because bind casts the given root to that type.
     */
    public final RelativeLayout rootView;

    /**
     * A LinearLayout nested inside the root, found by its own id.
     */
    public final LinearLayout appBarCamera;

    public final ImageView backDialog;

    public final AppCompatButton buttonPremission;

    public final ImageView imageWalkthroughVending;

    public final TextView subtitlePremission;

    public final ResizableTextView titlePremission;

    public DialogPermissionCameraBinding(RelativeLayout rootView, LinearLayout appBarCamera, ImageView backDialog, AppCompatButton buttonPremission, ImageView imageWalkthroughVending, TextView subtitlePremission, ResizableTextView titlePremission) {
        this.rootView = rootView;
        this.appBarCamera = appBarCamera;
        this.backDialog = backDialog;
        this.buttonPremission = buttonPremission;
        this.imageWalkthroughVending = imageWalkthroughVending;
        this.subtitlePremission = subtitlePremission;
        this.titlePremission = titlePremission;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static DialogPermissionCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPermissionCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The addView below does that when requested.
        View root = inflater.inflate(R.layout.dialog_permission_camera, parent, false);
        // parent must not be null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static DialogPermissionCameraBinding bind(View rootView) {
        // Holds the id most recently tried. The exception message is built from it.
        int id;
// Six lookups run in sequence, and the first null breaks out to the exception.
missingId: {
            id = R.id.appBarCamera;
            LinearLayout appBarCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarCamera == null) {
                break missingId;
            }

            id = R.id.backDialog;
            ImageView backDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backDialog == null) {
                break missingId;
            }

            id = R.id.button_premission;
            AppCompatButton buttonPremission = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonPremission == null) {
                break missingId;
            }

            id = R.id.image_walkthrough_vending;
            ImageView imageWalkthroughVending = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageWalkthroughVending == null) {
                break missingId;
            }

            id = R.id.subtitle_premission;
            TextView subtitlePremission = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitlePremission == null) {
                break missingId;
            }

            id = R.id.title_premission;
            // Throws ClassCastException if the view with this id is not a ResizableTextView.
            ResizableTextView titlePremission = (ResizableTextView) ViewBindings.findChildViewById(rootView, id);
            if (titlePremission == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the root is not a RelativeLayout.
            return new DialogPermissionCameraBinding((RelativeLayout) rootView, appBarCamera, backDialog, buttonPremission, imageWalkthroughVending, subtitlePremission, titlePremission);
        }
        // For example, if only button_premission is missing, appBarCamera and backDialog are found
        // first, and then id is R.id.button_premission here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
