/*
 * Abstract data-binding holder for a single-product card that adds a media3 PlayerView. It shares
 * the image, label, title, index and price fields with ItemBlockProd80Binding but has no
 * countdown, and it places the player between the index and price texts in its constructor. View
 * references are final, while the view model is assigned later.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel;

/**
 * Views of a product block card that plays the product video, shown from BlockItemListProductViewModel.
 */
public abstract class ItemBlockProd80VideoBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final TextView labelText;
    public final TextView titleText;
    public final TextView indexText;
    /**
     * The media3 player surface. The binding only holds the reference, and no player is attached
     * here.
     */
    public final PlayerView videoView;
    public final TextView priceReferenceText;
    public final TextView priceText;

    /**
     * Left null by the constructor until assigned.
     */
    public BlockItemListProductViewModel viewModel;

    public ItemBlockProd80VideoBinding(Object _bindingComponent, View _root, MaterialCardView cardView, ImageView imageView, TextView labelText, TextView titleText, TextView indexText, PlayerView videoView, TextView priceReferenceText, TextView priceText) {
        // Zero is the ViewDataBinding local field count, so no observed fields are registered
        // here.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.labelText = labelText;
        this.titleText = titleText;
        this.indexText = indexText;
        this.videoView = videoView;
        this.priceReferenceText = priceReferenceText;
        this.priceText = priceText;
    }
}
