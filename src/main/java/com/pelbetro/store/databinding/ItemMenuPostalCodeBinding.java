/*
 * Base type for a postal-code menu row. It exposes the card, the postal code and title text views,
 * and the view model field that a subclass paints them from, passing 0 observable fields to
 * ViewDataBinding.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.MenuListItemPostalCodeViewModel;

public abstract class ItemMenuPostalCodeBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView postalCodeView;
    public final TextView titleView;
    public MenuListItemPostalCodeViewModel mViewModel;

    public ItemMenuPostalCodeBinding(Object _bindingComponent, View _root, CardView cardView, TextView postalCodeView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.postalCodeView = postalCodeView;
        this.titleView = titleView;
    }
}
