/*
 * Declares the two cards and four text views of a campaign detail item, plus a
 * CampaignDetailsListItemViewModel slot that the binding subclass assigns in setVariable(). The
 * constructor stores the views in parameter order: outer card, coupon card, then coupon,
 * description, subtitle and title text.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.categories.productList.CampaignDetailsListItemViewModel;

public abstract class ItemCampaignDetailBinding extends ViewDataBinding {
    public final CardView cardOuter;

    public final CardView couponCard;

    public final TextView couponText;

    public final TextView descriptionText;

    public final TextView subtitleText;

    public final TextView titleText;

    public CampaignDetailsListItemViewModel viewModel;

    public ItemCampaignDetailBinding(Object obj, View view, CardView cardView, CardView cardView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.cardOuter = cardView;
        this.couponCard = cardView2;
        this.couponText = textView;
        this.descriptionText = textView2;
        this.subtitleText = textView3;
        this.titleText = textView4;
    }
}
