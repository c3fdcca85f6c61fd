/*
 * Holds one details text view and the row's view model for a data-binding subclass; the
 * constructor registers zero observed fields with ViewDataBinding.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.vending.vending.info_vending.InfoVendingListItemViewModel;

public abstract class ItemDetailsInfoVendingBinding extends ViewDataBinding {

    public final TextView detailsView;

    public InfoVendingListItemViewModel mViewModel;

    public ItemDetailsInfoVendingBinding(Object _bindingComponent, View _root, TextView detailsView) {
        super(_bindingComponent, _root, 0);
        this.detailsView = detailsView;
    }
}
