/*
 * Binds the fragment_menu_orders layout, a FrameLayout root with fifteen child views. They are two
 * animated images, a start-shopping button, a floating action button, a filter icon, an included
 * error layout, six loading and state panels, the orders list, a search view and a no-results
 * label. inflate builds the tree and calls bind, which resolves each id in turn, wraps the include
 * under layout_error as a nested LayoutErrorBinding, and stops at the first missing view. The
 * fields are final and getRoot returns the FrameLayout, so one binding serves one view tree.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelbetro.store.R;
import com.pelbetro.store.utils.EmptyRecyclerViewOrders;

/**
 * View binding for the orders list fragment.
 */
public final class FragmentMenuOrdersBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * A separate view from animatedImageOrders; each ImageView is found under its own id.
     */
    public final ImageView animatedImage;

    public final ImageView animatedImageOrders;

    public final AppCompatButton btnStartShopping;

    public final FloatingActionButton fabOrder;

    public final ImageView filterList;

    /**
     * Nested binding for the included layout; its views are reached through this object, not as
     * direct fields here.
     */
    public final LayoutErrorBinding layoutError;

    public final LinearLayout llLoading;

    public final LinearLayout llNoOrders;

    public final LinearLayout llNoResults;

    public final LinearLayout llNoResultsSearch;

    public final LinearLayout llRecycler;

    public final LinearLayout loader;

    /**
     * Typed as the app's EmptyRecyclerViewOrders, so the cast in bind fails with a
     * ClassCastException if the layout declares another class under recyclerOrders.
     */
    public final EmptyRecyclerViewOrders recyclerOrders;

    /**
     * This is android.widget.SearchView, not the AppCompat one, so a layout that uses a different
     * SearchView class under search_order fails the cast in bind.
     */
    public final SearchView searchOrder;

    public final TextView tvNoResultsSearch;

    /**
     * Nine parameters share a view type with others (six LinearLayouts and three ImageViews), so
     * swapped arguments would compile; bind passes them in field order.
     */
    public FragmentMenuOrdersBinding(FrameLayout rootView, ImageView animatedImage, ImageView animatedImageOrders, AppCompatButton btnStartShopping, FloatingActionButton fabOrder, ImageView filterList, LayoutErrorBinding layoutError, LinearLayout llLoading, LinearLayout llNoOrders, LinearLayout llNoResults, LinearLayout llNoResultsSearch, LinearLayout llRecycler, LinearLayout loader, EmptyRecyclerViewOrders recyclerOrders, SearchView searchOrder, TextView tvNoResultsSearch) {
        this.rootView = rootView;
        this.animatedImage = animatedImage;
        this.animatedImageOrders = animatedImageOrders;
        this.btnStartShopping = btnStartShopping;
        this.fabOrder = fabOrder;
        this.filterList = filterList;
        this.layoutError = layoutError;
        this.llLoading = llLoading;
        this.llNoOrders = llNoOrders;
        this.llNoResults = llNoResults;
        this.llNoResultsSearch = llNoResultsSearch;
        this.llRecycler = llRecycler;
        this.loader = loader;
        this.recyclerOrders = recyclerOrders;
        this.searchOrder = searchOrder;
        this.tvNoResultsSearch = tvNoResultsSearch;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentMenuOrdersBinding inflate(LayoutInflater inflater) {
        // A null parent means the root is not attached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentMenuOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, then added by hand, so the inflated root is returned;
        // a non-null parent is required only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_menu_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentMenuOrdersBinding bind(View rootView) {
        int id;
// id tracks the lookup in progress, so a break reports the failing view; across the fifteen
// lookups, only the first missing id in this order is named.
missingId: {
            id = R.id.animated_image;
            ImageView animatedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (animatedImage == null) {
                break missingId;
            }

            id = R.id.animated_image_orders;
            ImageView animatedImageOrders = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (animatedImageOrders == null) {
                break missingId;
            }

            id = R.id.btn_start_shopping;
            AppCompatButton btnStartShopping = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnStartShopping == null) {
                break missingId;
            }

            id = R.id.fabOrder;
            FloatingActionButton fabOrder = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabOrder == null) {
                break missingId;
            }

            // Worked example: if filter_list is missing, the break leaves id at R.id.filter_list,
            // the ten later lookups (including layout_error) never run, and the message names
            // filter_list.
            id = R.id.filter_list;
            ImageView filterList = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.layout_error;
            View layoutErrorView = ViewBindings.findChildViewById(rootView, id);
            if (layoutErrorView == null) {
                break missingId;
            }
            // Wrapping happens only after the include root has been found, so a missing include is
            // named as layout_error.
            LayoutErrorBinding layoutError = LayoutErrorBinding.bind(layoutErrorView);

            id = R.id.ll_loading;
            LinearLayout llLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.ll_no_orders;
            LinearLayout llNoOrders = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNoOrders == null) {
                break missingId;
            }

            id = R.id.ll_no_results;
            LinearLayout llNoResults = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNoResults == null) {
                break missingId;
            }

            id = R.id.ll_no_results_search;
            LinearLayout llNoResultsSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNoResultsSearch == null) {
                break missingId;
            }

            id = R.id.ll_recycler;
            LinearLayout llRecycler = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRecycler == null) {
                break missingId;
            }

            id = R.id.loader;
            LinearLayout loader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.recyclerOrders;
            EmptyRecyclerViewOrders recyclerOrders = (EmptyRecyclerViewOrders) ViewBindings.findChildViewById(rootView, id);
            if (recyclerOrders == null) {
                break missingId;
            }

            id = R.id.search_order;
            SearchView searchOrder = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (searchOrder == null) {
                break missingId;
            }

            id = R.id.tv_no_results_search;
            TextView tvNoResultsSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoResultsSearch == null) {
                break missingId;
            }

            return new FragmentMenuOrdersBinding((FrameLayout) rootView, animatedImage, animatedImageOrders, btnStartShopping, fabOrder, filterList, layoutError, llLoading, llNoOrders, llNoResults, llNoResultsSearch, llRecycler, loader, recyclerOrders, searchOrder, tvNoResultsSearch);
        }
        // Resource names keep each id's own casing, so fabOrder and recyclerOrders appear in
        // camelCase in the message while the other ids use underscores.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
