/*
 * Base type for a menu footer row, holding its single title view and the view model that the
 * subclass reads when it repaints.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.MenuListItemViewModel;

public abstract class ItemMenuFooterBinding extends ViewDataBinding {
    public final TextView titleView;
    public MenuListItemViewModel mViewModel;

    public ItemMenuFooterBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
