/*
 * Holds a menu block's card and title views, plus the MenuBlocksListItemViewModel that
 * ItemBlockMenuBindingImpl stores on setVariable. Zero observable fields are declared to the
 * superclass, so updates come only through setVariable.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.menu.MenuBlocksListItemViewModel;

public abstract class ItemBlockMenuBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final TextView titleView;

    public MenuBlocksListItemViewModel viewModel;

    public ItemBlockMenuBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
    }
}
