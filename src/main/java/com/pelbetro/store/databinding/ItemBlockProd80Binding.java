/*
 * Abstract data-binding holder for a single-product card with an image, a label, a title, an index
 * text, two price texts and a countdown. The view references are final and fixed in the
 * constructor, and the view model field is assigned separately.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel;
import com.pelbetro.store.widget.timer.DynamicCountDownViewProd;

/**
 * Views of a product block card with its countdown, shown from BlockItemListProductViewModel.
 */
public abstract class ItemBlockProd80Binding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final DynamicCountDownViewProd countDownView;
    public final ImageView imageView;
    public final TextView labelText;
    public final TextView titleText;
    public final TextView indexText;
    public final TextView priceReferenceText;
    public final TextView priceText;

    /**
     * Left null by the constructor; it must be assigned before anything reads from it.
     */
    public BlockItemListProductViewModel viewModel;

    public ItemBlockProd80Binding(Object _bindingComponent, View _root, MaterialCardView cardView, DynamicCountDownViewProd countDownView, ImageView imageView, TextView labelText, TextView titleText, TextView indexText, TextView priceReferenceText, TextView priceText) {
        // The trailing zero is the ViewDataBinding local field count, so no observed fields are
        // registered by this base.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.countDownView = countDownView;
        this.imageView = imageView;
        this.labelText = labelText;
        this.titleText = titleText;
        this.indexText = indexText;
        this.priceReferenceText = priceReferenceText;
        this.priceText = priceText;
    }
}
