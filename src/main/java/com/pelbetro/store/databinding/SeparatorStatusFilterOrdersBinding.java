/*
 * Inflates or binds the order status filter layout and holds its radio group, expandable container
 * and seven status radio buttons. inflate builds the view tree with the parent's layout
 * parameters, attaches it only on request, and hands the root to bind. bind finds each required
 * child by id in a fixed order. It either returns a fully populated binding or throws with the
 * name of the first missing view.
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
 * Holds the order-status filter row: a radio group of seven status buttons ("all" and six
 * statuses) inside the expandable section; every field is set once in the constructor.
 */
public final class SeparatorStatusFilterOrdersBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RadioGroup myRadioGroupStatus;

    public final RadioButton statusAll;

    public final RadioButton statusAwait;

    public final RadioButton statusAwaitPayments;

    public final RadioButton statusCancel;

    public final LinearLayout statusExpandable;

    public final RadioButton statusProcess;

    public final RadioButton statusReady;

    public final RadioButton statusSent;

    /**
     * Stores each reference as passed; bind supplies the root cast to LinearLayout and the nine
     * looked-up children.
     */
    public SeparatorStatusFilterOrdersBinding(LinearLayout rootView, RadioGroup myRadioGroupStatus, RadioButton statusAll, RadioButton statusAwait, RadioButton statusAwaitPayments, RadioButton statusCancel, LinearLayout statusExpandable, RadioButton statusProcess, RadioButton statusReady, RadioButton statusSent) {
        this.rootView = rootView;
        this.myRadioGroupStatus = myRadioGroupStatus;
        this.statusAll = statusAll;
        this.statusAwait = statusAwait;
        this.statusAwaitPayments = statusAwaitPayments;
        this.statusCancel = statusCancel;
        this.statusExpandable = statusExpandable;
        this.statusProcess = statusProcess;
        this.statusReady = statusReady;
        this.statusSent = statusSent;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout parameters and is not attached
     * anywhere.
     */
    public static SeparatorStatusFilterOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SeparatorStatusFilterOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout
        // parameters, while attachment is left to the explicit addView below.
        View root = inflater.inflate(R.layout.separator_status_filter_orders, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a child is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    public static SeparatorStatusFilterOrdersBinding bind(View rootView) {
        // Always holds the id of the lookup in progress, so a break leaves it pointing at the
        // missing view.
        int id;
missingId: {
            // Lookups run in a fixed order, the group first and then each status view, and only
            // the first missing view is reported. For example, if both status_all and status_sent
            // were absent, the message would name status_all.
            id = R.id.myRadioGroupStatus;
            RadioGroup myRadioGroupStatus = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (myRadioGroupStatus == null) {
                break missingId;
            }

            id = R.id.status_all;
            RadioButton statusAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (statusAll == null) {
                break missingId;
            }

            id = R.id.status_await;
            RadioButton statusAwait = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (statusAwait == null) {
                break missingId;
            }

            id = R.id.status_await_payments;
            RadioButton statusAwaitPayments = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (statusAwaitPayments == null) {
                break missingId;
            }

            id = R.id.status_cancel;
            RadioButton statusCancel = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (statusCancel == null) {
                break missingId;
            }

            id = R.id.status_expandable;
            LinearLayout statusExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusExpandable == null) {
                break missingId;
            }

            id = R.id.status_process;
            RadioButton statusProcess = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (statusProcess == null) {
                break missingId;
            }

            id = R.id.status_ready;
            RadioButton statusReady = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (statusReady == null) {
                break missingId;
            }

            id = R.id.status_sent;
            RadioButton statusSent = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (statusSent == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a LinearLayout throws
            // ClassCastException even when every child was found.
            return new SeparatorStatusFilterOrdersBinding((LinearLayout) rootView, myRadioGroupStatus, statusAll, statusAwait, statusAwaitPayments, statusCancel, statusExpandable, statusProcess, statusReady, statusSent);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
