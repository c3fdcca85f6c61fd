/*
 * Gives typed access to the views of the separator_sort_filter_orders layout: a RadioGroup, four
 * RadioButtons and an expandable LinearLayout. The inflate methods create the layout and pass its
 * root to bind. bind finds and null-checks each view, then hands them to the constructor. The
 * fields are final, so the binding always refers to the views it was built with.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the sort section of the orders filter dialog.
 */
public final class SeparatorSortFilterOrdersBinding implements ViewBinding {
    /**
     * Returned by getRoot; it comes from a cast in bind, so the layout's root must be a
     * LinearLayout.
     */
    public final LinearLayout rootView;

    public final RadioButton dateAsc;

    public final RadioButton dateDesc;

    public final RadioGroup myRadioGroup;

    public final LinearLayout sortExpandable;

    public final RadioButton totalAsc;

    public final RadioButton totalDesc;

    /**
     * Only stores the views; the null checks happen in bind.
     */
    public SeparatorSortFilterOrdersBinding(LinearLayout rootView, RadioButton dateAsc, RadioButton dateDesc, RadioGroup myRadioGroup, LinearLayout sortExpandable, RadioButton totalAsc, RadioButton totalDesc) {
        this.rootView = rootView;
        this.dateAsc = dateAsc;
        this.dateDesc = dateDesc;
        this.myRadioGroup = myRadioGroup;
        this.sortExpandable = sortExpandable;
        this.totalAsc = totalAsc;
        this.totalDesc = totalDesc;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SeparatorSortFilterOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SeparatorSortFilterOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView below attaches only on request and needs
        // parent to be non-null then.
        View root = inflater.inflate(R.layout.separator_sort_filter_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static SeparatorSortFilterOrdersBinding bind(View rootView) {
        int id;
// The first null lookup leaves this block with id still set to that view's id.
missingId: {
            id = R.id.date_asc;
            // A view of another class under this id makes the cast throw ClassCastException
            // instead of the missing-view exception.
            RadioButton dateAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (dateAsc == null) {
                break missingId;
            }

            id = R.id.date_desc;
            RadioButton dateDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (dateDesc == null) {
                break missingId;
            }

            id = R.id.myRadioGroup;
            RadioGroup myRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (myRadioGroup == null) {
                break missingId;
            }

            id = R.id.sort_expandable;
            LinearLayout sortExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sortExpandable == null) {
                break missingId;
            }

            id = R.id.total_asc;
            RadioButton totalAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (totalAsc == null) {
                break missingId;
            }

            id = R.id.total_desc;
            RadioButton totalDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (totalDesc == null) {
                break missingId;
            }

            // Reached only when all six views were found.
            return new SeparatorSortFilterOrdersBinding((LinearLayout) rootView, dateAsc, dateDesc, myRadioGroup, sortExpandable, totalAsc, totalDesc);
        }
        // For example, if date_desc and total_desc are both missing, only date_desc is named,
        // because the lookups stop at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
