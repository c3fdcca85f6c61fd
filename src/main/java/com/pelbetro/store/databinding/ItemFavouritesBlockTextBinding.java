/*
 * Holds a single text view and the row's view model for a data-binding subclass, registering zero
 * observed fields with ViewDataBinding, so the text changes only on a rebind.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.view.blocksManager.unique.BlockItemListTitleViewModel;

public abstract class ItemFavouritesBlockTextBinding extends ViewDataBinding {

    public final TextView textView;

    public BlockItemListTitleViewModel mViewModel;

    public ItemFavouritesBlockTextBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
