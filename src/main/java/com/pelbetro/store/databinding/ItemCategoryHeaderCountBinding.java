/*
 * Holds the single count text of a category header, plus a CategoryListItemViewModel slot that the
 * binding subclass assigns in setVariable().
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.categories.CategoryListItemViewModel;

public abstract class ItemCategoryHeaderCountBinding extends ViewDataBinding {
    public final TextView countText;

    public CategoryListItemViewModel viewModel;

    public ItemCategoryHeaderCountBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.countText = textView;
    }
}
