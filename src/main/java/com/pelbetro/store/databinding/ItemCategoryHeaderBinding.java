/*
 * Holds the title and value texts of a category header and a CategoryListItemViewModel slot. The
 * first view argument becomes valueText and the second becomes titleText.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.categories.CategoryListItemViewModel;

public abstract class ItemCategoryHeaderBinding extends ViewDataBinding {
    public final TextView titleText;

    public final TextView valueText;

    public CategoryListItemViewModel viewModel;

    public ItemCategoryHeaderBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.valueText = textView;
        this.titleText = textView2;
    }
}
