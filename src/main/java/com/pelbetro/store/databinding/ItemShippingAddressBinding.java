/*
 * Abstract holder for the title and description text views of a shipping address row and the view
 * model that fills them.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressListItemViewModel;

public abstract class ItemShippingAddressBinding extends ViewDataBinding {

    public final TextView descriptionText;

    public final TextView titleText;

    public ShippingAddressListItemViewModel mViewModel;

    public ItemShippingAddressBinding(Object _bindingComponent, View _root
            , TextView descriptionText, TextView titleText) {
        // The 0 means no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}
