/*
 * Abstract holder for a profile post tile: the card, the post image, the like icon and the like
 * count, plus the BlockItemListProfileViewModel bound to them.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.social.profile.BlockItemListProfileViewModel;

public abstract class ItemBlockProfileBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final ImageView postImageView;

    public final ImageView likeIconView;

    public final TextView likesView;

    public BlockItemListProfileViewModel viewModel;

    public ItemBlockProfileBinding(Object obj, View view, MaterialCardView materialCardView, ImageView imageView, ImageView imageView2, TextView textView) {
        // Zero observable local fields are registered, so nothing in the view model is watched.
        super(obj, view, 0);
        this.card = materialCardView;
        this.postImageView = imageView;
        this.likeIconView = imageView2;
        this.likesView = textView;
    }
}
