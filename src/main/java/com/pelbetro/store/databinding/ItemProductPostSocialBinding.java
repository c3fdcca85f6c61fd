/*
 * Abstract holder for a product card's card, title, price and reference price views, plus the view
 * model that fills them; its subclass looks the views up and writes the values into them.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.social.post.dialog.products.ItemProductPostViewModel;

public abstract class ItemProductPostSocialBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final TextView priceReferenceText;

    public final TextView priceText;

    public final TextView titleText;

    public ItemProductPostViewModel mViewModel;

    public ItemProductPostSocialBinding(Object _bindingComponent, View _root
            , MaterialCardView cardView
            , TextView titleText, TextView priceText, TextView priceReferenceText) {
        // The 0 tells ViewDataBinding that this binding watches no observable fields, so no field
        // change inside the view model starts a rebind on its own.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.priceReferenceText = priceReferenceText;
    }
}
