/*
 * Holds the horizontal menu block's card, title, icon and description views, plus the view model
 * set by the Impl's setVariable. The Impl passes the title from slot 2 and the icon from slot 1,
 * so the constructor order differs from the tag order. Zero observable fields are declared.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.menu.MenuBlocksListItemViewModel;

public abstract class ItemBlockMenuHorizontalBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView descriptionView;

    public MenuBlocksListItemViewModel viewModel;

    public ItemBlockMenuHorizontalBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , TextView titleView
        , ImageView iconView
        , TextView descriptionView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
    }
}
