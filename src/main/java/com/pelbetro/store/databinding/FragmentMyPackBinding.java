/*
 * Binds the my-pack layout, whose root is a FrameLayout, to an object that exposes an ImageView, a
 * loading LinearLayout, a RecyclerView and a CustomSwipeToRefresh as final public fields. Callers
 * either inflate the layout here or hand an existing root to bind, and both paths end in bind.
 * bind resolves the four children by id and throws at the first one it cannot find; otherwise it
 * passes them all to the constructor. Nothing else is stored, and no method changes a field after
 * construction.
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
 * View binding for the my pack fragment.
 */
public final class FragmentMyPackBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView animatedImageMyPack;

    public final LinearLayout llLoadingMyPack;

    public final RecyclerView llMyPack;

    public final CustomSwipeToRefresh swipeRefreshMyPack;

    public FragmentMyPackBinding(FrameLayout rootView, ImageView animatedImageMyPack, LinearLayout llLoadingMyPack, RecyclerView llMyPack, CustomSwipeToRefresh swipeRefreshMyPack) {
        this.rootView = rootView;
        this.animatedImageMyPack = animatedImageMyPack;
        this.llLoadingMyPack = llLoadingMyPack;
        this.llMyPack = llMyPack;
        this.swipeRefreshMyPack = swipeRefreshMyPack;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentMyPackBinding inflate(LayoutInflater inflater) {
        // A null parent with false means the root gets no layout params from a parent and is left
        // detached, so the caller must add it wherever it belongs.
        return inflate(inflater, null, false);
    }

    public static FragmentMyPackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentMyPackBinding bind(View rootView) {
        int id;
// Lookups follow the order of the id assignments below, so when several views are missing, only
// the earliest one is reported, starting from animated_image_my_pack.
missingId: {
            id = R.id.animated_image_my_pack;
            ImageView animatedImageMyPack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (animatedImageMyPack == null) {
                break missingId;
            }

            id = R.id.ll_loading_my_pack;
            LinearLayout llLoadingMyPack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoadingMyPack == null) {
                break missingId;
            }

            id = R.id.ll_my_pack;
            // The cast requires the view under ll_my_pack to be a RecyclerView or a subclass. A
            // view of another type with that id makes this line throw ClassCastException instead
            // of reaching the missing-id message.
            RecyclerView llMyPack = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (llMyPack == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_my_pack;
            CustomSwipeToRefresh swipeRefreshMyPack = (CustomSwipeToRefresh) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshMyPack == null) {
                break missingId;
            }

            return new FragmentMyPackBinding((FrameLayout) rootView, animatedImageMyPack, llLoadingMyPack, llMyPack, swipeRefreshMyPack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
