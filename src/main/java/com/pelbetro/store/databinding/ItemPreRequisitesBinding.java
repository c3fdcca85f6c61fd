/*
 * Abstract base for a prerequisite row binding that keeps title and subtitle text views fixed at
 * construction, plus a PreRequisitesListItemViewModel slot that a subclass fills and binds.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesListItemViewModel;

public abstract class ItemPreRequisitesBinding extends ViewDataBinding {
    public final TextView titleView;

    public final TextView subtitleView;

    public PreRequisitesListItemViewModel mViewModel;

    public ItemPreRequisitesBinding(Object _bindingComponent, View _root,
        TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
