/*
 * Binds the PDF layout's LinearLayout root and its three ImageViews, closeDialog, download and
 * pdfView, into final fields. inflate expands R.layout.fragment_pdf and calls bind. bind looks the
 * three ids up in that order and throws on the first one missing, so it never returns a partly
 * filled object.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the full-screen PDF dialog.
 */
public final class FragmentPdfBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView closeDialog;

    public final ImageView download;

    /**
     * This field is an ImageView, so the cast in bind requires whatever carries the pdfView id in
     * the layout to be an ImageView or a subclass.
     */
    public final ImageView pdfView;

    public FragmentPdfBinding(LinearLayout rootView, ImageView closeDialog, ImageView download, ImageView pdfView) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.download = download;
        this.pdfView = pdfView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentPdfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPdfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentPdfBinding bind(View rootView) {
        int id;
// If closeDialog and pdfView are both absent, id still equals R.id.closeDialog at the break, so
// only that name reaches the message.
missingId: {
            id = R.id.closeDialog;
            ImageView closeDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }

            id = R.id.download;
            ImageView download = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.pdfView;
            ImageView pdfView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            return new FragmentPdfBinding((LinearLayout) rootView, closeDialog, download, pdfView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // concat appends the resource name to the fixed prefix. getResourceName itself throws
        // Resources.NotFoundException if id has no entry in the app's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
