/*
 * Base type for an order-list row. It holds the day, id and status text views and the view model;
 * the subclass adds the remaining views and fills all of them from that model.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.orders.OrdersListItemViewModel;

public abstract class ItemMenuOrdersBinding extends ViewDataBinding {
    public final TextView dateDayView;
    public final TextView idView;
    public final TextView statusView;
    public OrdersListItemViewModel mViewModel;

    public ItemMenuOrdersBinding(Object _bindingComponent, View _root, TextView dateDayView, TextView idView, TextView statusView) {
        super(_bindingComponent, _root, 0);
        this.dateDayView = dateDayView;
        this.idView = idView;
        this.statusView = statusView;
    }
}
