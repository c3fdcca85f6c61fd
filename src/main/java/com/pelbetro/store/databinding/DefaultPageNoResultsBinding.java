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
 * View binding for the no-results page. rootView and contentLayout always refer to the same
 * LinearLayout instance.
 */
public final class DefaultPageNoResultsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatButton noResultsButton;

    public final LinearLayout contentLayout;

    public final RecyclerView blocksList;

    public final TextView titleText;

    public DefaultPageNoResultsBinding(LinearLayout rootView, AppCompatButton noResultsButton,
            LinearLayout contentLayout, RecyclerView blocksList, TextView titleText) {
        this.rootView = rootView;
        this.noResultsButton = noResultsButton;
        this.contentLayout = contentLayout;
        this.blocksList = blocksList;
        this.titleText = titleText;
    }

    /**
     * Looks up each required child under rootView in a fixed order and throws NullPointerException
     * naming the first one missing. rootView must also be a LinearLayout, or the cast further down
     * throws ClassCastException.
     */
    public static DefaultPageNoResultsBinding bind(View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.btn_no_results;
            AppCompatButton noResultsButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (noResultsButton == null) {
                break missingId;
            }

            // The card and the layout after it are only checked for presence; neither is stored in
            // a field.
            id = R.id.cardView_no_results;
            CardView noResultsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (noResultsCard == null) {
                break missingId;
            }

            id = R.id.linearLayout9;
            LinearLayout resultsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (resultsLayout == null) {
                break missingId;
            }

            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.ll_no_results_blocks;
            RecyclerView blocksList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (blocksList == null) {
                break missingId;
            }

            id = R.id.title_no_results;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView_ fills both the root slot and the contentLayout slot.
            return new DefaultPageNoResultsBinding(rootView_, noResultsButton, rootView_, blocksList, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
