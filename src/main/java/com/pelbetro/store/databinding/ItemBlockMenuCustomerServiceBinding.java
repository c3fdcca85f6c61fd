/*
 * Holds the customer-service menu block's card and title views, plus the
 * MenuBlocksListItemViewModel stored by the Impl's setVariable. The superclass is told of zero
 * observable fields, so onFieldChange has nothing to handle.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.menu.MenuBlocksListItemViewModel;

public abstract class ItemBlockMenuCustomerServiceBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final TextView titleView;

    public MenuBlocksListItemViewModel viewModel;

    public ItemBlockMenuCustomerServiceBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
    }
}
