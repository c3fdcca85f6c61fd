/*
 * Binds the dialog_webview_fullscreen layout, exposing a close image, toolbar logo, progress bar,
 * toolbar title and CustomWebView. inflate parses the layout and passes the root to bind. bind
 * resolves five ids in order and throws naming the first missing one. The fields are final, so the
 * instance always refers to the same tree.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;
import com.pelbetro.store.widget.CustomWebView;

/**
 * View binding for the full-screen web view dialog.
 */
public final class DialogWebviewFullscreenBinding implements ViewBinding {
    /**
     * The LinearLayout root, returned by getRoot.
     */
    public final LinearLayout rootView;

    public final ImageView closeDialog;

    /**
     * The logo image sits alongside the title, and it is one of the five ids that bind requires.
     */
    public final ImageView logoToolbar;

    public final ProgressBar progressBarFullFrag;

    public final TextView titleToolbar;

    public final CustomWebView webviewFullGeneric;

    public DialogWebviewFullscreenBinding(LinearLayout rootView, ImageView closeDialog, ImageView logoToolbar, ProgressBar progressBarFullFrag, TextView titleToolbar, CustomWebView webviewFullGeneric) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.logoToolbar = logoToolbar;
        this.progressBarFullFrag = progressBarFullFrag;
        this.titleToolbar = titleToolbar;
        this.webviewFullGeneric = webviewFullGeneric;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach.
     */
    public static DialogWebviewFullscreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogWebviewFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The parent, if any, only supplies the root's layout params.
        View root = inflater.inflate(R.layout.dialog_webview_fullscreen, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static DialogWebviewFullscreenBinding bind(View rootView) {
        // Keeps the id of the current lookup so a break can report it.
        int id;
// Control passes the return inside this block only after all five lookups succeed.
missingId: {
            id = R.id.closeDialog;
            ImageView closeDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }

            id = R.id.logo_toolbar;
            ImageView logoToolbar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoToolbar == null) {
                break missingId;
            }

            id = R.id.progressBarFullFrag;
            ProgressBar progressBarFullFrag = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBarFullFrag == null) {
                break missingId;
            }

            id = R.id.title_toolbar;
            TextView titleToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = R.id.webviewFullGeneric;
            CustomWebView webviewFullGeneric = (CustomWebView) ViewBindings.findChildViewById(rootView, id);
            if (webviewFullGeneric == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the root is not a LinearLayout.
            return new DialogWebviewFullscreenBinding((LinearLayout) rootView, closeDialog, logoToolbar, progressBarFullFrag, titleToolbar, webviewFullGeneric);
        }
        // For example, if logo_toolbar is missing, id equals R.id.logo_toolbar here, so that name
        // is used.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
