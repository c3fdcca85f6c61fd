/*
 * Gives typed access to the views of the separator_origin_filter_orders layout: one RadioGroup,
 * five RadioButtons and an expandable LinearLayout. Both inflate methods create the layout and
 * hand its root to bind. bind finds each view under that root, checks it and passes all of them to
 * the constructor. The constructor copies them into final fields, so the binding stays tied to the
 * one view tree it was made from.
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
 * View binding for the origin section of the orders filter dialog.
 */
public final class SeparatorOriginFilterOrdersBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting its argument, so the root of the layout must
     * be a LinearLayout.
     */
    public final LinearLayout rootView;

    public final RadioGroup myRadioGroupOrigin;

    public final RadioButton originAll;

    public final RadioButton originEvents;

    public final LinearLayout originExpandable;

    public final RadioButton originGolden;

    public final RadioButton originStore;

    public final RadioButton originVending;

    /**
     * No checks happen here; code that calls the constructor directly can pass null views, which
     * bind never does.
     */
    public SeparatorOriginFilterOrdersBinding(LinearLayout rootView, RadioGroup myRadioGroupOrigin, RadioButton originAll, RadioButton originEvents, LinearLayout originExpandable, RadioButton originGolden, RadioButton originStore, RadioButton originVending) {
        this.rootView = rootView;
        this.myRadioGroupOrigin = myRadioGroupOrigin;
        this.originAll = originAll;
        this.originEvents = originEvents;
        this.originExpandable = originExpandable;
        this.originGolden = originGolden;
        this.originStore = originStore;
        this.originVending = originVending;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SeparatorOriginFilterOrdersBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent, so the root is not attached and has
        // no parent layout parameters.
        return inflate(inflater, null, false);
    }

    public static SeparatorOriginFilterOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself; attaching happens only through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.separator_origin_filter_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static SeparatorOriginFilterOrdersBinding bind(View rootView) {
        int id;
// Each lookup stores its id in id before searching, so when the block is left early id names the
// view that was not found.
missingId: {
            id = R.id.myRadioGroupOrigin;
            // Each found view is cast to its field's type; a view of another class under that id
            // throws ClassCastException rather than the missing-view exception.
            RadioGroup myRadioGroupOrigin = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (myRadioGroupOrigin == null) {
                break missingId;
            }

            id = R.id.origin_all;
            RadioButton originAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (originAll == null) {
                break missingId;
            }

            id = R.id.origin_events;
            RadioButton originEvents = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (originEvents == null) {
                break missingId;
            }

            id = R.id.origin_expandable;
            LinearLayout originExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (originExpandable == null) {
                break missingId;
            }

            id = R.id.origin_golden;
            RadioButton originGolden = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (originGolden == null) {
                break missingId;
            }

            id = R.id.origin_store;
            RadioButton originStore = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (originStore == null) {
                break missingId;
            }

            id = R.id.origin_vending;
            RadioButton originVending = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (originVending == null) {
                break missingId;
            }

            // Reached only when all seven views were found.
            return new SeparatorOriginFilterOrdersBinding((LinearLayout) rootView, myRadioGroupOrigin, originAll, originEvents, originExpandable, originGolden, originStore, originVending);
        }
        // The order of the lookups decides which id is reported. For example, with
        // myRadioGroupOrigin and origin_store both missing, the message names myRadioGroupOrigin,
        // in the package:id/name form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
