/*
 * Holds the category item's card and name views, plus the view model that
 * ItemBlockCategoryBindingImpl.setVariable stores. The zero passed to the superclass declares no
 * observable fields, so nothing is watched for change.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.BlockItemListCategoryViewModel;

public abstract class ItemBlockCategoryBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final TextView nameView;

    public BlockItemListCategoryViewModel viewModel;

    public ItemBlockCategoryBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , TextView nameView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.nameView = nameView;
    }
}
