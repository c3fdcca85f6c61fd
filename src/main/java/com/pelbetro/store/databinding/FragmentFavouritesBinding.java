/*
 * Holds the views of the fragment_favourites layout: a loading panel, the list and the custom
 * swipe-to-refresh container. Callers either inflate, which always routes through bind, or call
 * bind directly on a tree that is already inflated. bind checks the three ids in turn and returns
 * a binding whose final fields and FrameLayout root stay fixed for its lifetime.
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
import com.pelbetro.store.utils.CustomSwipeToRefresh;

/**
 * View binding for the favourites fragment.
 */
public final class FragmentFavouritesBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final LinearLayout llLoadingFavouritesFrag;

    public final RecyclerView rvFavourites;

    /**
     * Typed as the app's CustomSwipeToRefresh, so the cast in bind fails with a ClassCastException
     * if the layout declares another class under this id.
     */
    public final CustomSwipeToRefresh swipeRefreshFavourites;

    public FragmentFavouritesBinding(FrameLayout rootView, LinearLayout llLoadingFavouritesFrag, RecyclerView rvFavourites, CustomSwipeToRefresh swipeRefreshFavourites) {
        this.rootView = rootView;
        this.llLoadingFavouritesFrag = llLoadingFavouritesFrag;
        this.rvFavourites = rvFavourites;
        this.swipeRefreshFavourites = swipeRefreshFavourites;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentFavouritesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFavouritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, a null parent throws at addView; with false, the parent only
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentFavouritesBinding bind(View rootView) {
        int id;
// The checks run in field order, so if both rv_favourites and swipeRefreshFavourites are missing,
// only rv_favourites is named.
missingId: {
            id = R.id.ll_loading_favourites_frag;
            LinearLayout llLoadingFavouritesFrag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoadingFavouritesFrag == null) {
                break missingId;
            }

            id = R.id.rv_favourites;
            RecyclerView rvFavourites = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFavourites == null) {
                break missingId;
            }

            // Unlike its neighbours this id is camelCase, and the resource name in any error
            // message shows it as swipeRefreshFavourites.
            id = R.id.swipeRefreshFavourites;
            CustomSwipeToRefresh swipeRefreshFavourites = (CustomSwipeToRefresh) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshFavourites == null) {
                break missingId;
            }

            return new FragmentFavouritesBinding((FrameLayout) rootView, llLoadingFavouritesFrag, rvFavourites, swipeRefreshFavourites);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
