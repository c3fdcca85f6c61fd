/*
 * Holds the image block's card and ImageView, plus the view model that
 * ItemBlockImageBindingImpl.setVariable stores. The zero given to the superclass means no
 * observable field is tracked.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListImageViewModel;

public abstract class ItemBlockImageBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ImageView imageView;

    public BlockItemListImageViewModel viewModel;

    public ItemBlockImageBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
