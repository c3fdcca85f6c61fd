/*
 * Holds the container and radio button of one sort option row, plus the SortListItemViewModel slot
 * that the Impl subclass fills.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.categories.productList.SortListItemViewModel;

public abstract class ItemSortListBinding extends ViewDataBinding {
    public SortListItemViewModel mViewModel;

    public final ConstraintLayout container;

    public final RadioButton radio;

    public ItemSortListBinding(Object _bindingComponent, View _root
        , ConstraintLayout container, RadioButton radio
    ) {
        // Registers zero observable local fields with ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.radio = radio;
    }
}
