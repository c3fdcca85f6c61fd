package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel;

/**
 * Card, image and four TextViews for a product block. The TextViews are passed by position as
 * title, subtitle, price and old price; a wrong order still compiles but shows each value in the
 * wrong view.
 */
public abstract class ItemBlockProd80VerticalBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView priceView;

    public final TextView oldPriceView;

    public BlockItemListProductViewModel viewModel;

    public ItemBlockProd80VerticalBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , ImageView imageView
        , TextView titleView
        , TextView subtitleView
        , TextView priceView
        , TextView oldPriceView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
    }
}
