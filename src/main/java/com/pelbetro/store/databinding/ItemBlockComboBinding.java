/*
 * Abstract data-binding holder for a combo card showing two products, each with an image and a
 * name, plus a label, a countdown and two price texts. The view references are fixed once in the
 * constructor, while the view model is a plain mutable field. Being abstract, it is instantiated
 * only through a subclass, which supplies the views in the constructor's order.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.BlockItemListComboViewModel;
import com.pelbetro.store.widget.timer.DynamicCountDownViewProd;

/**
 * Views of a two-product combo block card, shown from BlockItemListComboViewModel.
 */
public abstract class ItemBlockComboBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final DynamicCountDownViewProd countDownView;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final TextView labelView;
    public final TextView firstNameView;
    public final TextView secondNameView;
    public final TextView priceReferenceView;
    public final TextView priceView;

    /**
     * Not set by the constructor, so it stays null until assigned. Nothing in this class reacts
     * when it changes.
     */
    public BlockItemListComboViewModel viewModel;

    public ItemBlockComboBinding(Object _bindingComponent, View _root, MaterialCardView cardView, DynamicCountDownViewProd countDownView, ImageView firstImageView, ImageView secondImageView, TextView labelView, TextView firstNameView, TextView secondNameView, TextView priceReferenceView, TextView priceView) {
        // The last argument is the ViewDataBinding local field count. Zero means this base
        // registers no observed fields of its own.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.countDownView = countDownView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.labelView = labelView;
        this.firstNameView = firstNameView;
        this.secondNameView = secondNameView;
        this.priceReferenceView = priceReferenceView;
        this.priceView = priceView;
    }
}
