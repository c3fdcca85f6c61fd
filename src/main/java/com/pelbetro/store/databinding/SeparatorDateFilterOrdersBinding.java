/*
 * Keeps direct references to the views of the separator_date_filter_orders layout, so callers need
 * no findViewById. Both inflate methods create the layout and pass its root to bind. bind looks up
 * the three period TextViews, the expandable LinearLayout, the two date TextViews and the calendar
 * ImageView, then builds the binding. The constructor only stores what it receives, so bind is
 * where every view is checked for null. All fields are final, so a binding keeps pointing at the
 * one view tree it was built from.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the date section of the orders filter dialog.
 */
public final class SeparatorDateFilterOrdersBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind casts the view it is given to
     * LinearLayout, so any other root type fails with ClassCastException.
     */
    public final LinearLayout rootView;

    public final TextView buttonMonth;

    public final TextView buttonToday;

    public final TextView buttonWeek;

    public final LinearLayout dateExpandable;

    public final TextView selectEndDate;

    public final TextView selectInitDate;

    public final ImageView imgCalendar;

    /**
     * Stores the views without checks; only bind guarantees that none of them is null.
     */
    public SeparatorDateFilterOrdersBinding(LinearLayout rootView, TextView buttonMonth, TextView buttonToday, TextView buttonWeek, LinearLayout dateExpandable, TextView selectEndDate, TextView selectInitDate, ImageView imgCalendar) {
        this.rootView = rootView;
        this.buttonMonth = buttonMonth;
        this.buttonToday = buttonToday;
        this.buttonWeek = buttonWeek;
        this.dateExpandable = dateExpandable;
        this.selectEndDate = selectEndDate;
        this.selectInitDate = selectInitDate;
        this.imgCalendar = imgCalendar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SeparatorDateFilterOrdersBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no layout parameters from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static SeparatorDateFilterOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the parent supply layout parameters while the root stays
        // detached until the addView below; parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.separator_date_filter_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static SeparatorDateFilterOrdersBinding bind(View rootView) {
        int id;
// The labeled block is left on the first null lookup, and id still holds that lookup's id for the
// message built after the block.
missingId: {
            id = R.id.button_month;
            TextView buttonMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonMonth == null) {
                break missingId;
            }

            id = R.id.button_today;
            TextView buttonToday = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonToday == null) {
                break missingId;
            }

            id = R.id.button_week;
            TextView buttonWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonWeek == null) {
                break missingId;
            }

            id = R.id.date_expandable;
            LinearLayout dateExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateExpandable == null) {
                break missingId;
            }

            id = R.id.select_end_date;
            TextView selectEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectEndDate == null) {
                break missingId;
            }

            id = R.id.select_init_date;
            TextView selectInitDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectInitDate == null) {
                break missingId;
            }

            id = R.id.img_calendar;
            ImageView imgCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCalendar == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view.
            return new SeparatorDateFilterOrdersBinding((LinearLayout) rootView, buttonMonth, buttonToday, buttonWeek, dateExpandable, selectEndDate, selectInitDate, imgCalendar);
        }
        // Lookups stop at the first null, so with both button_today and img_calendar missing the
        // message names only button_today, as a full resource name ending in id/button_today.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
