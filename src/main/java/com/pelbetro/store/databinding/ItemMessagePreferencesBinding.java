/*
 * Base type for a notification preference row. It holds only the view model field; the subclass
 * owns the title view that it binds.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsListItemViewModel;

public abstract class ItemMessagePreferencesBinding extends ViewDataBinding {
    public NotificationsPrefsListItemViewModel mViewModel;

    public ItemMessagePreferencesBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
