package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListSocialViewModel;

/**
 * Same views as ItemBlockSocialBinding, with a PlayerView passed after the third image and before
 * the two texts.
 */
public abstract class ItemBlockSocialVideoBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final ImageView firstImageView;

    public final ImageView secondImageView;

    public final ImageView thirdImageView;

    public final PlayerView playerView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public BlockItemListSocialViewModel viewModel;

    public ItemBlockSocialVideoBinding(Object obj, View view, MaterialCardView materialCardView, ImageView imageView, ImageView imageView2, ImageView imageView3, PlayerView playerView, TextView textView, TextView textView2) {
        super(view, 0, obj);
        this.card = materialCardView;
        this.firstImageView = imageView;
        this.secondImageView = imageView2;
        this.thirdImageView = imageView3;
        this.playerView = playerView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }
}
