package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel;

/**
 * Holds the card and five text views of a product row. The view fields are fixed at construction.
 * Assigning viewModel directly schedules no rebind, so go through setVariable in a subclass.
 */
public abstract class ItemProductFavouriteHistoryBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final TextView nameView;

    public final TextView subtitleView;

    public final TextView priceView;

    public final TextView discountView;

    public final TextView quantityView;

    public BlockItemListProductViewModel viewModel;

    public ItemProductFavouriteHistoryBinding(Object _bindingComponent, View _root,
            MaterialCardView card, TextView nameView, TextView subtitleView,
            TextView priceView, TextView discountView, TextView quantityView) {
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.discountView = discountView;
        this.quantityView = quantityView;
    }
}
