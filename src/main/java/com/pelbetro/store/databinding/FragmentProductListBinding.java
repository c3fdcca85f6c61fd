/*
 * Binds the product list layout: its FrameLayout root, an ImageView, a loading LinearLayout, an
 * EmptyRecyclerView, a CustomSwipeToRefresh, and two included sub-layouts wrapped in their own
 * binding classes. inflate expands R.layout.fragment_product_list and passes the root to bind.
 * bind resolves the six ids in order. For the two includes, it finds the plain include root and
 * hands it to DefaultPageNoResultsBinding.bind or LayoutErrorBinding.bind, then keeps the result
 * as a nested field.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;
import com.pelbetro.store.utils.CustomSwipeToRefresh;
import com.pelbetro.store.utils.EmptyRecyclerView;

/**
 * View binding for the product list fragment.
 */
public final class FragmentProductListBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView animatedImagePl;

    /**
     * Nested binding for the included no-results layout; the views inside it are reached through
     * this object and have no fields of their own here.
     */
    public final DefaultPageNoResultsBinding includeNoResults;

    public final LayoutErrorBinding layoutError;

    public final LinearLayout llLoadingPl;

    public final EmptyRecyclerView recyclerProductList;

    public final CustomSwipeToRefresh swipeRefresh;

    public FragmentProductListBinding(FrameLayout rootView, ImageView animatedImagePl, DefaultPageNoResultsBinding includeNoResults, LayoutErrorBinding layoutError, LinearLayout llLoadingPl, EmptyRecyclerView recyclerProductList, CustomSwipeToRefresh swipeRefresh) {
        this.rootView = rootView;
        this.animatedImagePl = animatedImagePl;
        this.includeNoResults = includeNoResults;
        this.layoutError = layoutError;
        this.llLoadingPl = llLoadingPl;
        this.recyclerProductList = recyclerProductList;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentProductListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentProductListBinding bind(View rootView) {
        int id;
missingId: {
            id = R.id.animated_image_pl;
            ImageView animatedImagePl = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (animatedImagePl == null) {
                break missingId;
            }

            id = R.id.include_no_results;
            // The include is looked up as a plain View with no cast, because only its existence is
            // checked here before it is handed to the nested bind.
            View includeNoResultsView = ViewBindings.findChildViewById(rootView, id);
            if (includeNoResultsView == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates directly from this line and does
            // not pass through missingId, so it is not reported with the include_no_results id.
            DefaultPageNoResultsBinding includeNoResults = DefaultPageNoResultsBinding.bind(includeNoResultsView);

            id = R.id.layout_error;
            View layoutErrorView = ViewBindings.findChildViewById(rootView, id);
            if (layoutErrorView == null) {
                break missingId;
            }
            // As with the no-results include, the inner views of layout_error are handled by
            // LayoutErrorBinding.bind, and only after the include root itself was found.
            LayoutErrorBinding layoutError = LayoutErrorBinding.bind(layoutErrorView);

            id = R.id.ll_loading_pl;
            LinearLayout llLoadingPl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoadingPl == null) {
                break missingId;
            }

            id = R.id.recyclerProductList;
            // The cast needs the view under recyclerProductList to be an EmptyRecyclerView or a
            // subclass; a plain RecyclerView there would throw ClassCastException.
            EmptyRecyclerView recyclerProductList = (EmptyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerProductList == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            CustomSwipeToRefresh swipeRefresh = (CustomSwipeToRefresh) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The FrameLayout cast is the last check; by the time it runs, every child lookup and
            // both nested binds have already succeeded.
            return new FragmentProductListBinding((FrameLayout) rootView, animatedImagePl, includeNoResults, layoutError, llLoadingPl, recyclerProductList, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
