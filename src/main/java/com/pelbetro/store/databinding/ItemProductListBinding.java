/*
 * Abstract base for a product card binding that keeps an image view and four text views (label,
 * title, partner price and price) fixed at construction, plus a ProductListItemViewModel slot. A
 * local field count of 0 means the view model is not observed, so a subclass must rebind
 * explicitly.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.categories.productList.ProductListItemViewModel;

public abstract class ItemProductListBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final TextView labelView;

    public final TextView titleView;

    public final TextView pricePartnerView;

    public final TextView priceView;

    public ProductListItemViewModel mViewModel;

    public ItemProductListBinding(Object _bindingComponent, View _root,
        ImageView imageView, TextView labelView, TextView titleView, TextView pricePartnerView,
        TextView priceView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.labelView = labelView;
        this.titleView = titleView;
        this.pricePartnerView = pricePartnerView;
        this.priceView = priceView;
    }
}
