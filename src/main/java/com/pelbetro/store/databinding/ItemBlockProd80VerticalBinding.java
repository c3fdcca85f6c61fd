package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel;

/**
 * Card, image and four TextViews for a product block. The TextViews are passed by position as
 * label, name, reference price and price; a wrong order still compiles but shows each value in the
 * wrong view.
 */
public abstract class ItemBlockProd80VerticalBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final ImageView imageView;

    public final TextView labelView;

    public final TextView nameView;

    public final TextView priceReferenceView;

    public final TextView priceView;

    public BlockItemListProductViewModel viewModel;

    public ItemBlockProd80VerticalBinding(Object _bindingComponent, View _root
        , MaterialCardView card
        , ImageView imageView
        , TextView labelView
        , TextView nameView
        , TextView priceReferenceView
        , TextView priceView
    ) {
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.imageView = imageView;
        this.labelView = labelView;
        this.nameView = nameView;
        this.priceReferenceView = priceReferenceView;
        this.priceView = priceView;
    }
}
