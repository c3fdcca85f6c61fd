/*
 * Holds a card and its text view, plus the row's view model, for a data-binding subclass. It
 * registers zero observed fields with ViewDataBinding, so the text changes only when the subclass
 * rebinds.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.unique.BlockItemListEmptyViewModel;

public abstract class ItemFavouritesEmptyBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final TextView textView;

    public BlockItemListEmptyViewModel mViewModel;

    public ItemFavouritesEmptyBinding(Object _bindingComponent, View _root, MaterialCardView cardView, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.textView = textView;
    }
}
