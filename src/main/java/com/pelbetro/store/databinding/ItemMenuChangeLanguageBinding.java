/*
 * Base type for a language-choice menu row. It exposes the card and the country and language text
 * views plus the view model field, and a subclass paints them from that model.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.MenuListItemChangeLanguageViewModel;

public abstract class ItemMenuChangeLanguageBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView countryView;
    public final TextView languageView;
    public MenuListItemChangeLanguageViewModel mViewModel;

    public ItemMenuChangeLanguageBinding(Object _bindingComponent, View _root, CardView cardView, TextView countryView, TextView languageView) {
        // Local field count 0, so no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.countryView = countryView;
        this.languageView = languageView;
    }
}
