/*
 * Holds two text views for a date caption and its value, plus the row's view model, for a
 * data-binding subclass; zero observed fields are registered with ViewDataBinding.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.vending.vending.info_vending.InfoVendingListItemViewModel;

public abstract class ItemDateInfoVendingBinding extends ViewDataBinding {

    public final TextView dateTitleView;
    public final TextView dateValueView;

    public InfoVendingListItemViewModel mViewModel;

    public ItemDateInfoVendingBinding(Object _bindingComponent, View _root, TextView dateTitleView, TextView dateValueView) {
        super(_bindingComponent, _root, 0);
        this.dateTitleView = dateTitleView;
        this.dateValueView = dateValueView;
    }
}
