/*
 * Abstract holder for a single title text view and the recommended-search item view model that
 * supplies its text; the subclass does the binding.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.search.RecomendedSearchListItemViewModel;

public abstract class ItemRecomendedSearchBinding extends ViewDataBinding {

    public final TextView titleText;

    public RecomendedSearchListItemViewModel mViewModel;

    public ItemRecomendedSearchBinding(Object _bindingComponent, View _root
            , TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }
}
