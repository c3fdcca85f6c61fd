/*
 * Base type for a new-arrivals product card. It exposes the image, title, price and partner price
 * views plus the view model, and a subclass fills them all from that model.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.news.NewInListItemViewModel;

public abstract class ItemNewInBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView pricePartnerView;
    public NewInListItemViewModel mViewModel;

    public ItemNewInBinding(Object _bindingComponent, View _root, ImageView imageView, TextView titleView, TextView priceView, TextView pricePartnerView) {
        // Local field count 0, so no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.priceView = priceView;
        this.pricePartnerView = pricePartnerView;
    }
}
