/*
 * Abstract holder for a profile video tile: the card, the post image, the like icon, a media3
 * PlayerView and the like count, plus the BlockItemListProfileViewModel bound to them.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.social.profile.BlockItemListProfileViewModel;

public abstract class ItemBlockProfileVideoBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final ImageView postImageView;

    public final ImageView likeIconView;

    public final PlayerView playerView;

    public final TextView likesView;

    /**
     * Set by the subclass's setVariable; it stays null until then.
     */
    public BlockItemListProfileViewModel viewModel;

    public ItemBlockProfileVideoBinding(Object obj, View view, MaterialCardView materialCardView, ImageView imageView, ImageView imageView2, PlayerView playerView, TextView textView) {
        // Registers zero observable fields, so the view model is not watched for changes.
        super(obj, view, 0);
        this.card = materialCardView;
        this.postImageView = imageView;
        this.likeIconView = imageView2;
        this.playerView = playerView;
        this.likesView = textView;
    }
}
