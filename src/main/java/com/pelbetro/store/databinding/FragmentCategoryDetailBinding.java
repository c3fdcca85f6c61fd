/*
 * Wraps the inflated fragment_category_detail layout and exposes its views as final fields, so
 * callers need no findViewById of their own. Either inflate overload builds the view tree from the
 * layout and passes it to bind. bind looks up each child by id, wraps the included no-results
 * layout in its own nested binding, and builds the instance. bind can also be called on a tree
 * that already exists. Once built, the fields never change, and getRoot hands back the top
 * FrameLayout for use as the fragment's view.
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
 * View binding for the category detail fragment.
 */
public final class FragmentCategoryDetailBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts the passed root to FrameLayout, so a root of another type
     * fails with a ClassCastException.
     */
    public final FrameLayout rootView;

    public final ImageView animatedImageCategoryDetail;

    /**
     * Nested binding for the included layout rather than a plain View; the included layout's own
     * views are reached through this object's fields.
     */
    public final DefaultPageNoResultsBinding includeNoResults;

    public final RecyclerView llCategoryDetail;

    public final LinearLayout llLoadingCategoryDetail;

    public final CustomSwipeToRefresh swipeRefreshCategoryDetail;

    public FragmentCategoryDetailBinding(FrameLayout rootView, ImageView animatedImageCategoryDetail, DefaultPageNoResultsBinding includeNoResults, RecyclerView llCategoryDetail, LinearLayout llLoadingCategoryDetail, CustomSwipeToRefresh swipeRefreshCategoryDetail) {
        this.rootView = rootView;
        this.animatedImageCategoryDetail = animatedImageCategoryDetail;
        this.includeNoResults = includeNoResults;
        this.llCategoryDetail = llCategoryDetail;
        this.llLoadingCategoryDetail = llLoadingCategoryDetail;
        this.swipeRefreshCategoryDetail = swipeRefreshCategoryDetail;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentCategoryDetailBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached;
        // the caller places it later, for example by returning it from onCreateView.
        return inflate(inflater, null, false);
    }

    public static FragmentCategoryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand below, so the
        // returned root is the layout's own root rather than the parent. With attachToParent true
        // the parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_category_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentCategoryDetailBinding bind(View rootView) {
        int id;
// id is overwritten before each lookup, so when a check breaks out of this block it still holds
// the id that failed; the lookup order decides which view is named when several are missing.
missingId: {
            id = R.id.animated_image_category_detail;
            ImageView animatedImageCategoryDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (animatedImageCategoryDetail == null) {
                break missingId;
            }

            id = R.id.include_no_results;
            View includeNoResultsView = ViewBindings.findChildViewById(rootView, id);
            if (includeNoResultsView == null) {
                break missingId;
            }
            // The included root is wrapped only after it has been found, so a missing include is
            // reported under include_no_results.
            DefaultPageNoResultsBinding includeNoResults = DefaultPageNoResultsBinding.bind(includeNoResultsView);

            id = R.id.ll_category_detail;
            RecyclerView llCategoryDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (llCategoryDetail == null) {
                break missingId;
            }

            id = R.id.ll_loading_category_detail;
            LinearLayout llLoadingCategoryDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoadingCategoryDetail == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_category_detail;
            CustomSwipeToRefresh swipeRefreshCategoryDetail = (CustomSwipeToRefresh) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshCategoryDetail == null) {
                break missingId;
            }

            return new FragmentCategoryDetailBinding((FrameLayout) rootView, animatedImageCategoryDetail, includeNoResults, llCategoryDetail, llLoadingCategoryDetail, swipeRefreshCategoryDetail);
        }
        // getResourceName gives the "package:type/entry" form, so a missing swipe refresh view is
        // reported with a name ending in id/swipe_refresh_category_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
