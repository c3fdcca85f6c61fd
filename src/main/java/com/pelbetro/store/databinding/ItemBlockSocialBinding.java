package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListSocialViewModel;

/**
 * Abstract holder for a social card with three images and two texts. They are assigned in
 * constructor order, imageView to mainImage through textView2 to subtitleText.
 */
public abstract class ItemBlockSocialBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ImageView mainImage;

    public final ImageView likeIcon;

    public final ImageView avatarImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public BlockItemListSocialViewModel viewModel;

    public ItemBlockSocialBinding(Object obj, View view, MaterialCardView materialCardView, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.cardView = materialCardView;
        this.mainImage = imageView;
        this.likeIcon = imageView2;
        this.avatarImage = imageView3;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
