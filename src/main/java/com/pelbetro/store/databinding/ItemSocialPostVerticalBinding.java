/*
 * Abstract data-binding holder for a social post row: a description, an image, like and product
 * icons, comment and product counts, and a publish date. The view references are final and set in
 * the constructor, and the view model is kept in the mutable mViewModel.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.social.post.SocialPostListItemViewModel;

/**
 * Views of one social post in a vertical list, shown from SocialPostListItemViewModel.
 */
public abstract class ItemSocialPostVerticalBinding extends ViewDataBinding {

    public final TextView descriptionText;
    public final ImageView imageView;
    public final ImageView likeIconView;
    public final ImageView productsIconView;
    public final TextView commentsText;
    public final TextView productsText;
    public final TextView publishedDateText;

    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public SocialPostListItemViewModel mViewModel;

    public ItemSocialPostVerticalBinding(Object _bindingComponent, View _root, TextView descriptionText, ImageView imageView, ImageView likeIconView, ImageView productsIconView, TextView commentsText, TextView productsText, TextView publishedDateText) {
        // The last argument, zero, is the ViewDataBinding local field count, so no observed fields
        // are registered here.
        super(_bindingComponent, _root, 0);
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.likeIconView = likeIconView;
        this.productsIconView = productsIconView;
        this.commentsText = commentsText;
        this.productsText = productsText;
        this.publishedDateText = publishedDateText;
    }
}
