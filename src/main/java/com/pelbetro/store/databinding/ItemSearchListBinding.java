/*
 * Abstract holder for a search result row's image, label, title, partner price and price views
 * plus its view model; the subclass fills these fields from the inflated layout and writes the
 * values.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.search.SearchListItemViewModel;

public abstract class ItemSearchListBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView labelText;

    public final TextView partnerPriceText;

    public final TextView priceText;

    public final TextView titleText;

    public SearchListItemViewModel mViewModel;

    public ItemSearchListBinding(Object _bindingComponent, View _root
            , ImageView imageView, TextView labelText, TextView titleText, TextView partnerPriceText
            , TextView priceText) {
        // With 0 observable fields, changes inside the view model start no rebind by themselves;
        // only setting the variable or invalidating does.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.labelText = labelText;
        this.titleText = titleText;
        this.partnerPriceText = partnerPriceText;
        this.priceText = priceText;
    }
}
