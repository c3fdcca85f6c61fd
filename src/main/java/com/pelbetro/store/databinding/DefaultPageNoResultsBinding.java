/*
 * Looks up the no-results page's child views under a given root and packs them into one holder
 * with final fields, failing fast when a required view is absent. bind walks a fixed list of ids,
 * keeps some views as fields and only checks others for presence and type, then builds the holder.
 * getRoot returns the root LinearLayout that bind was given.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the no-results page. rootView and llNoResults always refer to the same
 * LinearLayout instance.
 */
public final class DefaultPageNoResultsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatButton btnNoResults;

    public final LinearLayout llNoResults;

    public final RecyclerView llNoResultsBlocks;

    public final TextView titleNoResults;

    public DefaultPageNoResultsBinding(LinearLayout rootView, AppCompatButton btnNoResults,
            LinearLayout llNoResults, RecyclerView llNoResultsBlocks, TextView titleNoResults) {
        this.rootView = rootView;
        this.btnNoResults = btnNoResults;
        this.llNoResults = llNoResults;
        this.llNoResultsBlocks = llNoResultsBlocks;
        this.titleNoResults = titleNoResults;
    }

    /**
     * Lookups run in a fixed order, and the first absent id ends the walk. For example, with
     * btn_no_results present but cardView_no_results absent, the exception names
     * cardView_no_results, and linearLayout9 and the later ids are never searched.
     */
    public static DefaultPageNoResultsBinding bind(View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the exception.
        int id;
        // Any break out of this labeled block skips the return below and lands on the throw, so
        // the block exits either with a new binding or by throwing.
        missingId: {
            id = R.id.btn_no_results;
            AppCompatButton btnNoResults = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnNoResults == null) {
                break missingId;
            }

            id = R.id.cardView_no_results;
            // cardView_no_results and linearLayout9 must exist and have the cast types, but the
            // binding keeps no reference to either.
            CardView noResultsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (noResultsCard == null) {
                break missingId;
            }

            id = R.id.linearLayout9;
            LinearLayout resultsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (resultsLayout == null) {
                break missingId;
            }

            // The root is cast here, after three lookups, so a root that is not a LinearLayout
            // throws ClassCastException only when those three views were all found.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.ll_no_results_blocks;
            RecyclerView llNoResultsBlocks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (llNoResultsBlocks == null) {
                break missingId;
            }

            id = R.id.title_no_results;
            TextView titleNoResults = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleNoResults == null) {
                break missingId;
            }

            // rootView_ fills both the root slot and the llNoResults slot.
            return new DefaultPageNoResultsBinding(rootView_, btnNoResults, rootView_, llNoResultsBlocks, titleNoResults);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
