/*
 * Holds a post tile's card and ImageView, plus the BlockItemListPostViewModel stored by
 * ItemBlockPostBindingImpl.setVariable. Zero observable fields are declared to the superclass, so
 * updates arrive only through setVariable.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.social.profile.BlockItemListPostViewModel;

public abstract class ItemBlockPostBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ImageView imageView;

    public BlockItemListPostViewModel viewModel;

    public ItemBlockPostBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
