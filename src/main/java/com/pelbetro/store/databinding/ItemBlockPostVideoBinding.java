/*
 * Holds a video post's card, ImageView and media3 PlayerView, plus the BlockItemListPostViewModel
 * set by the Impl. The Impl takes them from tag slots 0, 1 and 2 in that order, and the zero
 * passed to the superclass declares no observable fields.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.social.profile.BlockItemListPostViewModel;

public abstract class ItemBlockPostVideoBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ImageView imageView;

    public final PlayerView playerView;

    public BlockItemListPostViewModel viewModel;

    public ItemBlockPostVideoBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , ImageView imageView
        , PlayerView playerView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.playerView = playerView;
    }
}
