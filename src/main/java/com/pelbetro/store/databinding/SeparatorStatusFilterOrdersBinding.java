package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the order-status filter row: a radio group and six status buttons; every field is set once
 * in the constructor.
 */
public final class SeparatorStatusFilterOrdersBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RadioGroup statusRadioGroup;

    public final RadioButton radioAll;

    public final RadioButton radioCancelled;

    public final RadioButton radioCompleted;

    public final RadioButton radioPending;

    public final LinearLayout rootLayout;

    public final RadioButton radioProcessing;

    public final RadioButton radioRefunded;

    public final RadioButton radioReturned;

    public SeparatorStatusFilterOrdersBinding(LinearLayout rootView, RadioGroup statusRadioGroup
            , RadioButton radioAll, RadioButton radioCancelled, RadioButton radioCompleted,
            RadioButton radioPending, LinearLayout rootLayout, RadioButton radioProcessing,
            RadioButton radioRefunded, RadioButton radioReturned) {
        this.rootView = rootView;
        this.statusRadioGroup = statusRadioGroup;
        this.radioAll = radioAll;
        this.radioCancelled = radioCancelled;
        this.radioCompleted = radioCompleted;
        this.radioPending = radioPending;
        this.rootLayout = rootLayout;
        this.radioProcessing = radioProcessing;
        this.radioRefunded = radioRefunded;
        this.radioReturned = radioReturned;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
