/*
 * Abstract data-binding holder for a social video post in a vertical list. Its views match
 * ItemSocialPostVideoBinding minus the ScrollView, in the same constructor order, but the two
 * types are unrelated. View references are final, and the view model is kept in the mutable
 * mViewModel.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.pelbetro.store.ui.fragments.social.post.SocialPostListItemViewModel;

/**
 * Views of one social video post in a vertical list, shown from SocialPostListItemViewModel.
 */
public abstract class ItemSocialPostVideoVerticalBinding extends ViewDataBinding {

    public final TextView textDescription;
    public final ImageView imgPost;
    public final ImageView imgLike;
    public final ImageView imgProducts;
    public final TextView textNumbComments;
    public final TextView textNumbProducts;
    public final PlayerView playerView;
    public final TextView textPublishedDate;

    /**
     * Null until assigned; the constructor does not touch it.
     */
    public SocialPostListItemViewModel mViewModel;

    public ItemSocialPostVideoVerticalBinding(Object _bindingComponent, View _root, TextView textDescription, ImageView imgPost, ImageView imgLike, ImageView imgProducts, TextView textNumbComments, TextView textNumbProducts, PlayerView playerView, TextView textPublishedDate) {
        // The trailing zero is the ViewDataBinding local field count, so no observed fields are
        // registered here.
        super(_bindingComponent, _root, 0);
        this.textDescription = textDescription;
        this.imgPost = imgPost;
        this.imgLike = imgLike;
        this.imgProducts = imgProducts;
        this.textNumbComments = textNumbComments;
        this.textNumbProducts = textNumbProducts;
        this.playerView = playerView;
        this.textPublishedDate = textPublishedDate;
    }
}
