/*
 * Holds a primary and a secondary text view plus the row's view model for a data-binding subclass
 * to fill. The constructor registers zero observed fields with ViewDataBinding, so the views
 * change only when a rebind is requested.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationsListItemViewModel;

public abstract class ItemHistoryNotificationsBinding extends ViewDataBinding {

    public final TextView primaryTextView;
    public final TextView secondaryTextView;

    public HistoryNotificationsListItemViewModel mViewModel;

    public ItemHistoryNotificationsBinding(Object _bindingComponent, View _root, TextView primaryTextView, TextView secondaryTextView) {
        super(_bindingComponent, _root, 0);
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }
}
