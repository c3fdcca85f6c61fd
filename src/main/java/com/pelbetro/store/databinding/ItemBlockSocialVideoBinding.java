/*
 * Abstract holder for a social video card: the card, post image, avatar, like icon, a media3
 * PlayerView and two texts, plus the BlockItemListSocialViewModel bound to them.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListSocialViewModel;

public abstract class ItemBlockSocialVideoBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ImageView postImage;

    public final ImageView avatarImage;

    public final ImageView likeIcon;

    public final PlayerView videoPlayer;

    public final TextView titleText;

    public final TextView subtitleText;

    public BlockItemListSocialViewModel viewModel;

    public ItemBlockSocialVideoBinding(Object obj, View view, MaterialCardView materialCardView, ImageView imageView, ImageView imageView2, ImageView imageView3, PlayerView videoPlayer, TextView textView, TextView textView2) {
        // Zero observable local fields are registered, so the view model is never watched for
        // changes.
        super(obj, view, 0);
        this.cardView = materialCardView;
        // Argument order sets imageView to postImage, imageView2 to avatarImage and imageView3 to
        // likeIcon, then textView to titleText and textView2 to subtitleText.
        this.postImage = imageView;
        this.avatarImage = imageView2;
        this.likeIcon = imageView3;
        this.videoPlayer = videoPlayer;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
