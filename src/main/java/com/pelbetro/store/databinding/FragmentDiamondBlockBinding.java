/*
 * Ties the fragment_diamond_block layout to a binding that holds its list, loader and error views.
 * inflate builds the tree and defers to bind, which finds each child by id in a fixed order and
 * fails fast on the first one absent. The resulting fields are final, and getRoot returns the
 * FrameLayout root.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the magic cart block fragment.
 */
public final class FragmentDiamondBlockBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView llDiamond;

    public final LinearLayout llLoaderDiamond;

    public final LinearLayout llError;

    /**
     * Only stores the references and does no lookups or checks; bind is the path that ensures
     * every field is non-null.
     */
    public FragmentDiamondBlockBinding(FrameLayout rootView, RecyclerView llDiamond, LinearLayout llLoaderDiamond,
            LinearLayout llError) {
        this.rootView = rootView;
        this.llDiamond = llDiamond;
        this.llLoaderDiamond = llLoaderDiamond;
        this.llError = llError;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentDiamondBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is given false so that it returns the inflated layout rather than the parent; the
     * view is added by hand below when attachToParent is true.
     */
    public static FragmentDiamondBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_diamond_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentDiamondBlockBinding bind(View rootView) {
        int id;
// Worked example: if ll_diamond exists but ll_loader_diamond does not, the break leaves id at
// R.id.ll_loader_diamond and the message names that entry, while ll_error is never looked up.
missingId: {
            id = R.id.ll_diamond;
            RecyclerView llDiamond = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (llDiamond == null) {
                break missingId;
            }

            id = R.id.ll_loader_diamond;
            LinearLayout llLoaderDiamond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoaderDiamond == null) {
                break missingId;
            }

            id = R.id.ll_error;
            LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llError == null) {
                break missingId;
            }

            // A root or child of the wrong type surfaces here or at the casts above as a
            // ClassCastException, not as the NullPointerException below.
            return new FragmentDiamondBlockBinding((FrameLayout) rootView, llDiamond, llLoaderDiamond, llError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
