/*
 * Holds the icon and title views of a main category row, plus a slot for the
 * CategoryListItemViewModel that setVariable() in the binding subclass fills.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.categories.CategoryListItemViewModel;

public abstract class ItemCategoryBodyMainBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final TextView titleText;

    public CategoryListItemViewModel viewModel;

    public ItemCategoryBodyMainBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.titleText = textView;
    }
}
