/*
 * Exposes the search layout as one object holding nineteen children of a LinearLayout root. Among
 * them are the platform SearchView, three RecyclerViews, an EmptyRecyclerSearchView, a
 * NestedScrollView, and a LayoutErrorBinding for the included error layout. inflate expands
 * R.layout.fragment_search and hands the root to bind. bind resolves the nineteen ids one after
 * another, stops at the first one missing, and otherwise passes every reference to the
 * constructor. Fields are final and are set only in the constructor.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.search.EmptyRecyclerSearchView;

/**
 * View binding for the search fragment.
 */
public final class FragmentSearchBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * The animated_image_pl id is also used by the product list binding; each bind resolves it
     * only under its own root.
     */
    public final ImageView animatedImagePl;

    public final AppCompatButton btnNoResults;

    public final ImageView btnSort;

    public final ImageView closeFilter;

    /**
     * Nested binding for the included error layout; bind gets it by passing the include's root
     * View to LayoutErrorBinding.bind.
     */
    public final LayoutErrorBinding layoutError;

    public final LinearLayout llLoadingSearch;

    public final LinearLayout llNoResultsSearch;

    /**
     * The cast in bind requires a RecyclerView under ll_no_results_search_blocks; a LinearLayout
     * there would throw ClassCastException.
     */
    public final RecyclerView llNoResultsSearchBlocks;

    public final LinearLayout llProds;

    public final LinearLayout llTerms;

    public final NestedScrollView nsProducts;

    /**
     * EmptyRecyclerSearchView comes from the search fragment package, and the view under
     * recyclerProd must be that class or a subclass.
     */
    public final EmptyRecyclerSearchView recyclerProd;

    public final RecyclerView rvTerms;

    public final RecyclerView rvTrend;

    /**
     * This is android.widget.SearchView, the platform widget; an AppCompat SearchView under this
     * id would fail the cast in bind because it does not extend the platform class.
     */
    public final SearchView search;

    public final ImageView shareUrlButton;

    public final TextView titleSearchNoResults;

    public final TextView titleTerms;

    public final TextView titleTrend;

    /**
     * Arguments are positional and several share a type. Swapping two same-typed ones, such as
     * rvTerms and rvTrend, still compiles but points each field at the wrong view; bind passes its
     * locals in the declared order.
     */
    public FragmentSearchBinding(LinearLayout rootView, ImageView animatedImagePl, AppCompatButton btnNoResults, ImageView btnSort, ImageView closeFilter, LayoutErrorBinding layoutError, LinearLayout llLoadingSearch, LinearLayout llNoResultsSearch, RecyclerView llNoResultsSearchBlocks, LinearLayout llProds, LinearLayout llTerms, NestedScrollView nsProducts, EmptyRecyclerSearchView recyclerProd, RecyclerView rvTerms, RecyclerView rvTrend, SearchView search, ImageView shareUrlButton, TextView titleSearchNoResults, TextView titleTerms, TextView titleTrend) {
        this.rootView = rootView;
        this.animatedImagePl = animatedImagePl;
        this.btnNoResults = btnNoResults;
        this.btnSort = btnSort;
        this.closeFilter = closeFilter;
        this.layoutError = layoutError;
        this.llLoadingSearch = llLoadingSearch;
        this.llNoResultsSearch = llNoResultsSearch;
        this.llNoResultsSearchBlocks = llNoResultsSearchBlocks;
        this.llProds = llProds;
        this.llTerms = llTerms;
        this.nsProducts = nsProducts;
        this.recyclerProd = recyclerProd;
        this.rvTerms = rvTerms;
        this.rvTrend = rvTrend;
        this.search = search;
        this.shareUrlButton = shareUrlButton;
        this.titleSearchNoResults = titleSearchNoResults;
        this.titleTerms = titleTerms;
        this.titleTrend = titleTrend;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView, so the root handed to bind is always the inflated
        // LinearLayout and never the parent.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentSearchBinding bind(View rootView) {
        int id;
// Nineteen lookups run in sequence. For example, a layout missing both rvTerms and title_trend
// reports rvTerms, the thirteenth lookup, and the remaining six never run.
missingId: {
            id = R.id.animated_image_pl;
            ImageView animatedImagePl = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (animatedImagePl == null) {
                break missingId;
            }

            id = R.id.btn_no_results;
            AppCompatButton btnNoResults = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnNoResults == null) {
                break missingId;
            }

            id = R.id.btn_sort;
            ImageView btnSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSort == null) {
                break missingId;
            }

            id = R.id.close_filter;
            ImageView closeFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeFilter == null) {
                break missingId;
            }

            id = R.id.layout_error;
            // Found as an untyped View because only the include root is needed here. Its inner
            // views are resolved by LayoutErrorBinding.bind on the next step, and any failure
            // there propagates directly instead of going through missingId.
            View layoutErrorView = ViewBindings.findChildViewById(rootView, id);
            if (layoutErrorView == null) {
                break missingId;
            }
            LayoutErrorBinding layoutError = LayoutErrorBinding.bind(layoutErrorView);

            id = R.id.ll_loading_search;
            LinearLayout llLoadingSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoadingSearch == null) {
                break missingId;
            }

            id = R.id.ll_no_results_search;
            LinearLayout llNoResultsSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNoResultsSearch == null) {
                break missingId;
            }

            id = R.id.ll_no_results_search_blocks;
            RecyclerView llNoResultsSearchBlocks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (llNoResultsSearchBlocks == null) {
                break missingId;
            }

            id = R.id.ll_prods;
            LinearLayout llProds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llProds == null) {
                break missingId;
            }

            id = R.id.ll_terms;
            LinearLayout llTerms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTerms == null) {
                break missingId;
            }

            id = R.id.ns_products;
            NestedScrollView nsProducts = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsProducts == null) {
                break missingId;
            }

            id = R.id.recyclerProd;
            EmptyRecyclerSearchView recyclerProd = (EmptyRecyclerSearchView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerProd == null) {
                break missingId;
            }

            id = R.id.rvTerms;
            RecyclerView rvTerms = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTerms == null) {
                break missingId;
            }

            id = R.id.rvTrend;
            RecyclerView rvTrend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTrend == null) {
                break missingId;
            }

            id = R.id.search;
            // The lookup and the cast happen in one step, so a wrong widget type under search
            // throws ClassCastException rather than the missing-view NullPointerException.
            SearchView search = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.share_url_button;
            ImageView shareUrlButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareUrlButton == null) {
                break missingId;
            }

            id = R.id.title_search_no_results;
            TextView titleSearchNoResults = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleSearchNoResults == null) {
                break missingId;
            }

            id = R.id.title_terms;
            TextView titleTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTerms == null) {
                break missingId;
            }

            id = R.id.title_trend;
            TextView titleTrend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTrend == null) {
                break missingId;
            }

            // A successful return means all nineteen children and the nested error binding are
            // non-null; the LinearLayout cast on the root is the only check left.
            return new FragmentSearchBinding((LinearLayout) rootView, animatedImagePl, btnNoResults, btnSort, closeFilter, layoutError, llLoadingSearch, llNoResultsSearch, llNoResultsSearchBlocks, llProds, llTerms, nsProducts, recyclerProd, rvTerms, rvTrend, search, shareUrlButton, titleSearchNoResults, titleTerms, titleTrend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries only the first missing id, so after adding that view to the layout,
        // the next run may report another missing one further down the order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
