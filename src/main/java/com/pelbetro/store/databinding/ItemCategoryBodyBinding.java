/*
 * Holds the icon image and title text of a category row, plus a slot for the
 * CategoryListItemViewModel that the binding subclass assigns in setVariable().
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.categories.CategoryListItemViewModel;

public abstract class ItemCategoryBodyBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final TextView titleText;

    public CategoryListItemViewModel viewModel;

    public ItemCategoryBodyBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.titleText = textView;
    }
}
