/*
 * Abstract base for a row binding that keeps five views passed in at construction: a button, an
 * icon, a layout and two text views. It also has an AddtionalInfoItemListViewModel slot that a
 * subclass fills and binds. The 0 passed to ViewDataBinding means no local observable fields are
 * registered, so the views change only on an explicit rebind.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.orders.detail.AddtionalInfoItemListViewModel;

public abstract class ItemOrderDetailsAdditionalInfoBinding extends ViewDataBinding {
    public final AppCompatButton button;

    public final ImageView icon;

    public final LinearLayout layout;

    public final TextView messageView;

    public final TextView titleView;

    public AddtionalInfoItemListViewModel mViewModel;

    public ItemOrderDetailsAdditionalInfoBinding(Object _bindingComponent, View _root,
        AppCompatButton button, ImageView icon, LinearLayout layout, TextView messageView,
        TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.icon = icon;
        this.layout = layout;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
