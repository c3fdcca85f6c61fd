package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.unique.BlockItemListButtonViewModel;

/**
 * Holds the card for a BlockItemListButtonViewModel. The model is assigned later through setVariable(), not
 * through the constructor.
 */
public abstract class ItemButtonFavouritesBinding extends ViewDataBinding {
    public final MaterialCardView cardView;

    public BlockItemListButtonViewModel viewModel;

    public ItemButtonFavouritesBinding(Object obj, View view, MaterialCardView materialCardView) {
        super(obj, view, 0);
        this.cardView = materialCardView;
    }
}
