/*
 * Holds the switch, container layout and title text view of a preference row, plus the row's view
 * model, for a data-binding subclass to fill. The constructor registers zero observed fields with
 * ViewDataBinding, so the views change only when a rebind is requested.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsListItemViewModel;

public abstract class ItemChannelNotificationsPreferencesBinding extends ViewDataBinding {

    public final Switch channelSwitch;
    public final LinearLayout container;
    public final TextView titleView;

    public NotificationsPrefsListItemViewModel mViewModel;

    public ItemChannelNotificationsPreferencesBinding(Object _bindingComponent, View _root, Switch channelSwitch, LinearLayout container, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.channelSwitch = channelSwitch;
        this.container = container;
        this.titleView = titleView;
    }
}
