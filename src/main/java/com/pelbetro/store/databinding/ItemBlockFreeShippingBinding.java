/*
 * Holds the free-shipping block's card, its title and subtitle views, and the view model set
 * through the Impl's setVariable. The Impl takes the title from slot 1 and the subtitle from slot
 * 2, so the constructor arguments run card, subtitle, title.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListFreeShippingViewModel;

public abstract class ItemBlockFreeShippingBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final TextView subtitleView;

    public final TextView titleView;

    public BlockItemListFreeShippingViewModel viewModel;

    public ItemBlockFreeShippingBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , TextView subtitleView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
