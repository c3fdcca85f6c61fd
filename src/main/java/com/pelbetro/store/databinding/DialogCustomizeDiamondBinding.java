package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the dialog root and its FrameLayout container. Both come from the constructor; nothing is
 * looked up or null-checked here.
 */
public final class DialogCustomizeDiamondBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final FrameLayout diamondContainer;

    public DialogCustomizeDiamondBinding(LinearLayoutCompat rootView, FrameLayout diamondContainer) {
        this.rootView = rootView;
        this.diamondContainer = diamondContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
