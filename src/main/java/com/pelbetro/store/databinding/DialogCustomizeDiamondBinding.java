/*
 * Wraps an existing dialog root view and the FrameLayout found under it in a single object. No
 * inflate helper is offered, so callers pass an already inflated view to bind.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelbetro.store.R;

/**
 * Holds the dialog root and its FrameLayout container.
 */
public final class DialogCustomizeDiamondBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final FrameLayout diamondContainer;

    /**
     * Both references are final and set only here. bind is the path that finds them.
     */
    public DialogCustomizeDiamondBinding(LinearLayoutCompat rootView, FrameLayout diamondContainer) {
        this.rootView = rootView;
        this.diamondContainer = diamondContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayoutCompat holding framelayout_magic_cart; a missing container
     * is named in the NullPointerException.
     */
    public static DialogCustomizeDiamondBinding bind(View rootView) {
        int id = R.id.framelayout_magic_cart;
        FrameLayout diamondContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (diamondContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the container is found, so a missing framelayout_magic_cart
        // is reported before a wrong root type would be.
        return new DialogCustomizeDiamondBinding((LinearLayoutCompat) rootView, diamondContainer);
    }
}
