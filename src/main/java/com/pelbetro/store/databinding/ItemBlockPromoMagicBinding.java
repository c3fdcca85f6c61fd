/*
 * Abstract holder for a promo card variant: an outer card, a second card and five text views, plus
 * the BlockItemListPromoViewModel bound to them.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListPromoViewModel;

public abstract class ItemBlockPromoMagicBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final MaterialCardView secondaryCardView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView badgeText;

    public final TextView footerText;

    public BlockItemListPromoViewModel viewModel;

    public ItemBlockPromoMagicBinding(Object obj, View view, MaterialCardView materialCardView, MaterialCardView materialCardView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // No observable fields are registered, so changes inside the view model never trigger a
        // rebind on their own.
        super(obj, view, 0);
        this.cardView = materialCardView;
        // Constructor arguments map in order: materialCardView2 to secondaryCardView, then
        // textView through textView5 to titleText, subtitleText, priceText, badgeText and
        // footerText.
        this.secondaryCardView = materialCardView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.badgeText = textView4;
        this.footerText = textView5;
    }
}
