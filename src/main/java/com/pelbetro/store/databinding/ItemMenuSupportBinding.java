/*
 * Base type for a support menu row, holding an icon view, a title view and the view model that a
 * subclass draws them from.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.help.menuSupport.MenuSupportListItemViewModel;

public abstract class ItemMenuSupportBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public MenuSupportListItemViewModel mViewModel;

    public ItemMenuSupportBinding(Object _bindingComponent, View _root, ImageView iconView, TextView titleView) {
        // Local field count 0: no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
