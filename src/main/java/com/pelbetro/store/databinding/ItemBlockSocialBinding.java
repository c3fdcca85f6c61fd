package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListSocialViewModel;

/**
 * Abstract holder for a social card with three images and two texts. They are assigned in
 * constructor order, imageView to firstImageView through textView2 to secondTextView.
 */
public abstract class ItemBlockSocialBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final ImageView firstImageView;

    public final ImageView secondImageView;

    public final ImageView thirdImageView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public BlockItemListSocialViewModel viewModel;

    public ItemBlockSocialBinding(Object obj, View view, MaterialCardView materialCardView, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2) {
        super(view, 0, obj);
        this.card = materialCardView;
        this.firstImageView = imageView;
        this.secondImageView = imageView2;
        this.thirdImageView = imageView3;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }
}
