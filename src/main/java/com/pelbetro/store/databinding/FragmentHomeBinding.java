/*
 * Binds the fragment_home layout, a FrameLayout that holds an animated image, an included error
 * layout, the home list, a loading panel and the custom swipe-to-refresh container. inflate
 * creates the tree and calls bind. bind finds each child by id in order, wraps the include found
 * under include_no_blocks as a nested LayoutErrorBinding, and then builds the binding with final
 * fields. getRoot returns the FrameLayout root.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;
import com.pelbetro.store.utils.CustomSwipeToRefresh;

/**
 * View binding for the home fragment.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView animatedImageHome;

    /**
     * Held as a LayoutErrorBinding, so the views of the included error layout are reached through
     * this object's fields.
     */
    public final LayoutErrorBinding includeNoBlocks;

    public final RecyclerView llHome;

    public final LinearLayout llLoadingHomeFrag;

    public final CustomSwipeToRefresh swipeRefreshHome;

    public FragmentHomeBinding(FrameLayout rootView, ImageView animatedImageHome, LayoutErrorBinding includeNoBlocks, RecyclerView llHome, LinearLayout llLoadingHomeFrag, CustomSwipeToRefresh swipeRefreshHome) {
        this.rootView = rootView;
        this.animatedImageHome = animatedImageHome;
        this.includeNoBlocks = includeNoBlocks;
        this.llHome = llHome;
        this.llLoadingHomeFrag = llLoadingHomeFrag;
        this.swipeRefreshHome = swipeRefreshHome;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added afterwards by hand, so the returned root is
        // the layout's own root; the parent is required only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentHomeBinding bind(View rootView) {
        int id;
missingId: {
            id = R.id.animated_image_home;
            ImageView animatedImageHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (animatedImageHome == null) {
                break missingId;
            }

            // The include is first found as a plain View under the id given in this layout; only a
            // non-null result is passed on to the nested bind.
            id = R.id.include_no_blocks;
            View includeNoBlocksView = ViewBindings.findChildViewById(rootView, id);
            if (includeNoBlocksView == null) {
                break missingId;
            }
            LayoutErrorBinding includeNoBlocks = LayoutErrorBinding.bind(includeNoBlocksView);

            id = R.id.ll_home;
            RecyclerView llHome = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (llHome == null) {
                break missingId;
            }

            id = R.id.ll_loading_home_frag;
            LinearLayout llLoadingHomeFrag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoadingHomeFrag == null) {
                break missingId;
            }

            // This id is camelCase and appears in that form in the error message if the view is
            // missing.
            id = R.id.swipeRefreshHome;
            CustomSwipeToRefresh swipeRefreshHome = (CustomSwipeToRefresh) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshHome == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root is cast rather than looked up,
            // so a root of another type throws a ClassCastException.
            return new FragmentHomeBinding((FrameLayout) rootView, animatedImageHome, includeNoBlocks, llHome, llLoadingHomeFrag, swipeRefreshHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
