/*
 * Base for a menu row that holds its title TextView and the MenuListItemViewModel the subclass
 * reads; no observable fields are declared.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.MenuListItemViewModel;

public abstract class ItemMenuBodyBinding extends ViewDataBinding
{
    public MenuListItemViewModel mViewModel;
    public final TextView titleView;
    
    public ItemMenuBodyBinding(final Object o, final View view, final TextView titleView) {
        super(o, view, 0);
        this.titleView = titleView;
    }
}
