/*
 * Gives typed, final access to the four named children of the new-in layout and to its
 * RelativeLayout root. inflate expands R.layout.fragment_new_native and hands the result to bind.
 * bind fetches animated_image, loader, recyclerNewIn and swipeRefreshNewIn in that order, casts
 * each one, and builds the instance only once all four are non-null. Instances hold nothing but
 * these references.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;
import com.pelbetro.store.utils.CustomSwipeToRefresh;

/**
 * View binding for the new-in fragment.
 */
public final class FragmentNewNativeBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView animatedImage;

    public final ConstraintLayout loader;

    public final RecyclerView recyclerNewIn;

    public final CustomSwipeToRefresh swipeRefreshNewIn;

    public FragmentNewNativeBinding(RelativeLayout rootView, ImageView animatedImage, ConstraintLayout loader, RecyclerView recyclerNewIn, CustomSwipeToRefresh swipeRefreshNewIn) {
        this.rootView = rootView;
        this.animatedImage = animatedImage;
        this.loader = loader;
        this.recyclerNewIn = recyclerNewIn;
        this.swipeRefreshNewIn = swipeRefreshNewIn;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentNewNativeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching later with parent.addView, instead of letting the inflater attach, means the
        // value handed to bind is always the inflated root and never the parent. bind relies on
        // this because it casts that value to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_new_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentNewNativeBinding bind(View rootView) {
        int id;
// Every break skips the return and drops to the throw. Because id is assigned before each lookup,
// getResourceName turns the failing id back into a name of the form package:id/entry, for example
// with entry loader when only that view is absent.
missingId: {
            id = R.id.animated_image;
            ImageView animatedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (animatedImage == null) {
                break missingId;
            }

            id = R.id.loader;
            ConstraintLayout loader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.recyclerNewIn;
            RecyclerView recyclerNewIn = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerNewIn == null) {
                break missingId;
            }

            id = R.id.swipeRefreshNewIn;
            CustomSwipeToRefresh swipeRefreshNewIn = (CustomSwipeToRefresh) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshNewIn == null) {
                break missingId;
            }

            // The RelativeLayout cast fixes the root type, so bind applied to any other root
            // throws ClassCastException after all four children were found.
            return new FragmentNewNativeBinding((RelativeLayout) rootView, animatedImage, loader, recyclerNewIn, swipeRefreshNewIn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
