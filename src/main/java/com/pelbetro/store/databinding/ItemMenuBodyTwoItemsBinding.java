/*
 * Base type for a menu row that shows two titles. It holds the two title views and the view model
 * field, which a subclass fills and reads when it repaints the row.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.MenuListTwoItemViewModel;

public abstract class ItemMenuBodyTwoItemsBinding extends ViewDataBinding {
    public final TextView firstTitleView;
    public final TextView secondTitleView;
    public MenuListTwoItemViewModel mViewModel;

    public ItemMenuBodyTwoItemsBinding(Object _bindingComponent, View _root, TextView firstTitleView, TextView secondTitleView) {
        // Passes 0 as the local field count, so no observable fields are tracked for this row.
        super(_bindingComponent, _root, 0);
        this.firstTitleView = firstTitleView;
        this.secondTitleView = secondTitleView;
    }
}
