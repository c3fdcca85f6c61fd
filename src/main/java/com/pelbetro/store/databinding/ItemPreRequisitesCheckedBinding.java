/*
 * Abstract base for a checked prerequisite row binding with a single title text view fixed at
 * construction and a PreRequisitesListItemViewModel slot for a subclass to fill and bind.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesListItemViewModel;

public abstract class ItemPreRequisitesCheckedBinding extends ViewDataBinding {
    public final TextView titleView;

    public PreRequisitesListItemViewModel mViewModel;

    public ItemPreRequisitesCheckedBinding(Object _bindingComponent, View _root,
        TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
