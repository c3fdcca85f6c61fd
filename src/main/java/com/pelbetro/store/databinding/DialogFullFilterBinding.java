/*
 * Binds the full-screen orders filter dialog and holds thirty references: the LinearLayout root,
 * twenty-three plain child views and six bindings of included layouts. Each included binding is
 * built by its own class's bind from the view found here. inflate creates the dialog layout and
 * calls bind, which looks up ids in alphabetical field order and stops at the first one it cannot
 * find. A nested bind can still throw for a view missing inside an included layout, after the
 * including view has already been found here.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the full-screen orders filter dialog.
 */
public final class DialogFullFilterBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts its argument to LinearLayout, so any other root type
     * throws ClassCastException.
     */
    public final LinearLayout rootView;

    /**
     * Five arrow icons follow, one for each of the suffixes Date, Origin, Sort, Status and Total.
     * The same five suffixes repeat in the row containers, titles, subtitles and separators below.
     */
    public final ImageView arrowFilterOrdersDate;

    public final ImageView arrowFilterOrdersOrigin;

    public final ImageView arrowFilterOrdersSort;

    public final ImageView arrowFilterOrdersStatus;

    public final ImageView arrowFilterOrdersTotal;

    public final ImageView backScreenFilterOrders;

    public final AppCompatButton buttonScreenFilterOrders;

    /**
     * Binding of an included layout rather than a plain view. bind builds it from the view with id
     * lastSeparator through DividerListOrdersBinding.bind, whose own checks apply to that layout's
     * children.
     */
    public final DividerListOrdersBinding lastSeparator;

    /**
     * Row containers are looked up as LinearLayout. A view with one of these ids declared as
     * another type makes bind throw ClassCastException.
     */
    public final LinearLayout llFilterOrdersDate;

    public final LinearLayout llFilterOrdersOrigin;

    public final LinearLayout llFilterOrdersSort;

    public final LinearLayout llFilterOrdersStatus;

    public final LinearLayout llFilterOrdersTotal;

    public final TextView ordersClear;

    /**
     * Each separator field is the binding of an included layout, built by its own class's bind
     * from the view found under the matching separator_*_filter_orders id.
     */
    public final SeparatorDateFilterOrdersBinding separatorDateFilterOrders;

    public final SeparatorOriginFilterOrdersBinding separatorOriginFilterOrders;

    public final SeparatorSortFilterOrdersBinding separatorSortFilterOrders;

    public final SeparatorStatusFilterOrdersBinding separatorStatusFilterOrders;

    public final SeparatorTotalFilterOrdersBinding separatorTotalFilterOrders;

    /**
     * Subtitle and title text views for the five suffixes. They are required like every other
     * field here.
     */
    public final TextView subtitleFilterOrdersDate;

    public final TextView subtitleFilterOrdersOrigin;

    public final TextView subtitleFilterOrdersSort;

    public final TextView subtitleFilterOrdersStatus;

    public final TextView subtitleFilterOrdersTotal;

    public final TextView titleFilterOrdersDate;

    public final TextView titleFilterOrdersOrigin;

    public final TextView titleFilterOrdersSort;

    public final TextView titleFilterOrdersStatus;

    public final TextView titleFilterOrdersTotal;

    /**
     * Takes all thirty references in the same order bind passes them and stores them without
     * checks. Calling it directly bypasses bind's guarantee that none of them is null.
     */
    public DialogFullFilterBinding(LinearLayout rootView, ImageView arrowFilterOrdersDate, ImageView arrowFilterOrdersOrigin, ImageView arrowFilterOrdersSort, ImageView arrowFilterOrdersStatus, ImageView arrowFilterOrdersTotal, ImageView backScreenFilterOrders, AppCompatButton buttonScreenFilterOrders, DividerListOrdersBinding lastSeparator, LinearLayout llFilterOrdersDate, LinearLayout llFilterOrdersOrigin, LinearLayout llFilterOrdersSort, LinearLayout llFilterOrdersStatus, LinearLayout llFilterOrdersTotal, TextView ordersClear, SeparatorDateFilterOrdersBinding separatorDateFilterOrders, SeparatorOriginFilterOrdersBinding separatorOriginFilterOrders, SeparatorSortFilterOrdersBinding separatorSortFilterOrders, SeparatorStatusFilterOrdersBinding separatorStatusFilterOrders, SeparatorTotalFilterOrdersBinding separatorTotalFilterOrders, TextView subtitleFilterOrdersDate, TextView subtitleFilterOrdersOrigin, TextView subtitleFilterOrdersSort, TextView subtitleFilterOrdersStatus, TextView subtitleFilterOrdersTotal, TextView titleFilterOrdersDate, TextView titleFilterOrdersOrigin, TextView titleFilterOrdersSort, TextView titleFilterOrdersStatus, TextView titleFilterOrdersTotal) {
        this.rootView = rootView;
        this.arrowFilterOrdersDate = arrowFilterOrdersDate;
        this.arrowFilterOrdersOrigin = arrowFilterOrdersOrigin;
        this.arrowFilterOrdersSort = arrowFilterOrdersSort;
        this.arrowFilterOrdersStatus = arrowFilterOrdersStatus;
        this.arrowFilterOrdersTotal = arrowFilterOrdersTotal;
        this.backScreenFilterOrders = backScreenFilterOrders;
        this.buttonScreenFilterOrders = buttonScreenFilterOrders;
        this.lastSeparator = lastSeparator;
        this.llFilterOrdersDate = llFilterOrdersDate;
        this.llFilterOrdersOrigin = llFilterOrdersOrigin;
        this.llFilterOrdersSort = llFilterOrdersSort;
        this.llFilterOrdersStatus = llFilterOrdersStatus;
        this.llFilterOrdersTotal = llFilterOrdersTotal;
        this.ordersClear = ordersClear;
        this.separatorDateFilterOrders = separatorDateFilterOrders;
        this.separatorOriginFilterOrders = separatorOriginFilterOrders;
        this.separatorSortFilterOrders = separatorSortFilterOrders;
        this.separatorStatusFilterOrders = separatorStatusFilterOrders;
        this.separatorTotalFilterOrders = separatorTotalFilterOrders;
        this.subtitleFilterOrdersDate = subtitleFilterOrdersDate;
        this.subtitleFilterOrdersOrigin = subtitleFilterOrdersOrigin;
        this.subtitleFilterOrdersSort = subtitleFilterOrdersSort;
        this.subtitleFilterOrdersStatus = subtitleFilterOrdersStatus;
        this.subtitleFilterOrdersTotal = subtitleFilterOrdersTotal;
        this.titleFilterOrdersDate = titleFilterOrdersDate;
        this.titleFilterOrdersOrigin = titleFilterOrdersOrigin;
        this.titleFilterOrdersSort = titleFilterOrdersSort;
        this.titleFilterOrdersStatus = titleFilterOrdersStatus;
        this.titleFilterOrdersTotal = titleFilterOrdersTotal;
    }

    @Override
    public final View getRoot() {
        // The LinearLayout root is returned as a plain View, as the ViewBinding interface
        // requires.
        return rootView;
    }

    public static DialogFullFilterBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument overload, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static DialogFullFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Asking the inflater not to attach makes it return the dialog root itself, which is the
        // view bind needs. If attaching is requested, addView below does it and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_full_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static DialogFullFilterBinding bind(View rootView) {
        int id;
// The labelled block ends either in the return or in a break, and id is always assigned just
// before its lookup. For example, if ll_filter_orders_sort is absent, the arrows, back, button,
// lastSeparator and the date and origin containers have been found, id equals
// R.id.ll_filter_orders_sort, and the message names that resource.
missingId: {
            id = R.id.arrow_filter_orders_date;
            // A view with this id whose type is not ImageView throws ClassCastException here, not
            // the NullPointerException below.
            ImageView arrowFilterOrdersDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowFilterOrdersDate == null) {
                break missingId;
            }

            id = R.id.arrow_filter_orders_origin;
            ImageView arrowFilterOrdersOrigin = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowFilterOrdersOrigin == null) {
                break missingId;
            }

            id = R.id.arrow_filter_orders_sort;
            ImageView arrowFilterOrdersSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowFilterOrdersSort == null) {
                break missingId;
            }

            id = R.id.arrow_filter_orders_status;
            ImageView arrowFilterOrdersStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowFilterOrdersStatus == null) {
                break missingId;
            }

            id = R.id.arrow_filter_orders_total;
            ImageView arrowFilterOrdersTotal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowFilterOrdersTotal == null) {
                break missingId;
            }

            id = R.id.back_screen_filter_orders;
            ImageView backScreenFilterOrders = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backScreenFilterOrders == null) {
                break missingId;
            }

            id = R.id.button_screen_filter_orders;
            AppCompatButton buttonScreenFilterOrders = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonScreenFilterOrders == null) {
                break missingId;
            }

            id = R.id.lastSeparator;
            // Included layouts are fetched as a plain View, because only their own binding classes
            // know the types inside them.
            View lastSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (lastSeparatorView == null) {
                break missingId;
            }
            // Runs only after the null check, so the divider binding is built from a view that was
            // found. Any exception from its own bind is not caught and leaves this method.
            DividerListOrdersBinding lastSeparator = DividerListOrdersBinding.bind(lastSeparatorView);

            id = R.id.ll_filter_orders_date;
            LinearLayout llFilterOrdersDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilterOrdersDate == null) {
                break missingId;
            }

            id = R.id.ll_filter_orders_origin;
            LinearLayout llFilterOrdersOrigin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilterOrdersOrigin == null) {
                break missingId;
            }

            id = R.id.ll_filter_orders_sort;
            LinearLayout llFilterOrdersSort = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilterOrdersSort == null) {
                break missingId;
            }

            id = R.id.ll_filter_orders_status;
            LinearLayout llFilterOrdersStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilterOrdersStatus == null) {
                break missingId;
            }

            id = R.id.ll_filter_orders_total;
            LinearLayout llFilterOrdersTotal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilterOrdersTotal == null) {
                break missingId;
            }

            id = R.id.orders_clear;
            TextView ordersClear = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ordersClear == null) {
                break missingId;
            }

            id = R.id.separator_date_filter_orders;
            // Same two-step pattern as lastSeparator: find the included root, break if it is
            // absent, then bind it.
            View separatorDateFilterOrdersView = ViewBindings.findChildViewById(rootView, id);
            if (separatorDateFilterOrdersView == null) {
                break missingId;
            }
            // If this included separator lacks one of its own views, its bind throws before the
            // lookups for the remaining rows run.
            SeparatorDateFilterOrdersBinding separatorDateFilterOrders = SeparatorDateFilterOrdersBinding.bind(separatorDateFilterOrdersView);

            id = R.id.separator_origin_filter_orders;
            View separatorOriginFilterOrdersView = ViewBindings.findChildViewById(rootView, id);
            if (separatorOriginFilterOrdersView == null) {
                break missingId;
            }
            SeparatorOriginFilterOrdersBinding separatorOriginFilterOrders = SeparatorOriginFilterOrdersBinding.bind(separatorOriginFilterOrdersView);

            id = R.id.separator_sort_filter_orders;
            View separatorSortFilterOrdersView = ViewBindings.findChildViewById(rootView, id);
            if (separatorSortFilterOrdersView == null) {
                break missingId;
            }
            SeparatorSortFilterOrdersBinding separatorSortFilterOrders = SeparatorSortFilterOrdersBinding.bind(separatorSortFilterOrdersView);

            id = R.id.separator_status_filter_orders;
            View separatorStatusFilterOrdersView = ViewBindings.findChildViewById(rootView, id);
            if (separatorStatusFilterOrdersView == null) {
                break missingId;
            }
            SeparatorStatusFilterOrdersBinding separatorStatusFilterOrders = SeparatorStatusFilterOrdersBinding.bind(separatorStatusFilterOrdersView);

            id = R.id.separator_total_filter_orders;
            View separatorTotalFilterOrdersView = ViewBindings.findChildViewById(rootView, id);
            if (separatorTotalFilterOrdersView == null) {
                break missingId;
            }
            SeparatorTotalFilterOrdersBinding separatorTotalFilterOrders = SeparatorTotalFilterOrdersBinding.bind(separatorTotalFilterOrdersView);

            // From here on only plain TextViews remain, ten in all: five subtitles, then five
            // titles.
            id = R.id.subtitle_filter_orders_date;
            TextView subtitleFilterOrdersDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleFilterOrdersDate == null) {
                break missingId;
            }

            id = R.id.subtitle_filter_orders_origin;
            TextView subtitleFilterOrdersOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleFilterOrdersOrigin == null) {
                break missingId;
            }

            id = R.id.subtitle_filter_orders_sort;
            TextView subtitleFilterOrdersSort = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleFilterOrdersSort == null) {
                break missingId;
            }

            id = R.id.subtitle_filter_orders_status;
            TextView subtitleFilterOrdersStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleFilterOrdersStatus == null) {
                break missingId;
            }

            id = R.id.subtitle_filter_orders_total;
            TextView subtitleFilterOrdersTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleFilterOrdersTotal == null) {
                break missingId;
            }

            id = R.id.title_filter_orders_date;
            TextView titleFilterOrdersDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleFilterOrdersDate == null) {
                break missingId;
            }

            id = R.id.title_filter_orders_origin;
            TextView titleFilterOrdersOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleFilterOrdersOrigin == null) {
                break missingId;
            }

            id = R.id.title_filter_orders_sort;
            TextView titleFilterOrdersSort = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleFilterOrdersSort == null) {
                break missingId;
            }

            id = R.id.title_filter_orders_status;
            TextView titleFilterOrdersStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleFilterOrdersStatus == null) {
                break missingId;
            }

            id = R.id.title_filter_orders_total;
            TextView titleFilterOrdersTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleFilterOrdersTotal == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups and all six nested binds succeeded.
            // Neighbouring TextView and LinearLayout parameters share types, so a swap among them
            // in this argument list would still compile.
            return new DialogFullFilterBinding((LinearLayout) rootView, arrowFilterOrdersDate, arrowFilterOrdersOrigin, arrowFilterOrdersSort, arrowFilterOrdersStatus, arrowFilterOrdersTotal, backScreenFilterOrders, buttonScreenFilterOrders, lastSeparator, llFilterOrdersDate, llFilterOrdersOrigin, llFilterOrdersSort, llFilterOrdersStatus, llFilterOrdersTotal, ordersClear, separatorDateFilterOrders, separatorOriginFilterOrders, separatorSortFilterOrders, separatorStatusFilterOrders, separatorTotalFilterOrders, subtitleFilterOrdersDate, subtitleFilterOrdersOrigin, subtitleFilterOrdersSort, subtitleFilterOrdersStatus, subtitleFilterOrdersTotal, titleFilterOrdersDate, titleFilterOrdersOrigin, titleFilterOrdersSort, titleFilterOrdersStatus, titleFilterOrdersTotal);
        }
        // getResourceName turns the numeric id into the full resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
