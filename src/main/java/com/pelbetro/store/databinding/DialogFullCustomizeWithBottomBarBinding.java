/*
 * Binds the full-screen customize dialog variant with a bottom bar, exposing its four child views
 * and its RelativeLayout root as final fields. inflate creates the layout from its resource and
 * passes the result to bind, and bind can also be called on a view created elsewhere. Lookups run
 * in field order, and the first absent id stops construction.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;
import com.pelbetro.store.widget.ResizableTextView;

/**
 * View binding for the full-screen customize dialog with a bottom bar.
 */
public final class DialogFullCustomizeWithBottomBarBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to RelativeLayout, which throws
     * ClassCastException for any other root type.
     */
    public final RelativeLayout rootView;

    public final ImageView backScreenBottomBar;

    public final ImageView imageScreenBottomBar;

    public final TextView subtitleScreenBottomBar;

    /**
     * Because this is the custom ResizableTextView type, title_screen_bottom_bar must be declared
     * with that class in the layout or the cast in bind fails.
     */
    public final ResizableTextView titleScreenBottomBar;

    public DialogFullCustomizeWithBottomBarBinding(RelativeLayout rootView, ImageView backScreenBottomBar, ImageView imageScreenBottomBar, TextView subtitleScreenBottomBar, ResizableTextView titleScreenBottomBar) {
        this.rootView = rootView;
        this.backScreenBottomBar = backScreenBottomBar;
        this.imageScreenBottomBar = imageScreenBottomBar;
        this.subtitleScreenBottomBar = subtitleScreenBottomBar;
        this.titleScreenBottomBar = titleScreenBottomBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogFullCustomizeWithBottomBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFullCustomizeWithBottomBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the layout root. When
        // attachToParent is true, the root is added to parent right after, which requires parent
        // to be non-null.
        View root = inflater.inflate(R.layout.dialog_full_customize_with_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static DialogFullCustomizeWithBottomBarBinding bind(View rootView) {
        int id;
// Breaking out of this labelled block skips the return, and id then names the view that was not
// found.
missingId: {
            id = R.id.back_screen_bottom_bar;
            ImageView backScreenBottomBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backScreenBottomBar == null) {
                break missingId;
            }

            id = R.id.image_screen_bottom_bar;
            ImageView imageScreenBottomBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageScreenBottomBar == null) {
                break missingId;
            }

            id = R.id.subtitle_screen_bottom_bar;
            TextView subtitleScreenBottomBar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleScreenBottomBar == null) {
                break missingId;
            }

            id = R.id.title_screen_bottom_bar;
            ResizableTextView titleScreenBottomBar = (ResizableTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleScreenBottomBar == null) {
                break missingId;
            }

            // Reached only when all four views are non-null. The arguments follow the
            // constructor's parameter order.
            return new DialogFullCustomizeWithBottomBarBinding((RelativeLayout) rootView, backScreenBottomBar, imageScreenBottomBar, subtitleScreenBottomBar, titleScreenBottomBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
