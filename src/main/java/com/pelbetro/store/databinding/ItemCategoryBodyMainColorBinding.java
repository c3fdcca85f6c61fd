/*
 * Holds a card and its title text for a main category entry, plus the
 * MainCategoryListItemViewModel slot that setVariable() in the binding subclass fills.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.categories.MainCategoryListItemViewModel;

public abstract class ItemCategoryBodyMainColorBinding extends ViewDataBinding {
    public final CardView cardView;

    public final TextView titleText;

    public MainCategoryListItemViewModel viewModel;

    public ItemCategoryBodyMainColorBinding(Object obj, View view, CardView materialCardView, TextView textView) {
        super(obj, view, 0);
        this.cardView = materialCardView;
        this.titleText = textView;
    }
}
