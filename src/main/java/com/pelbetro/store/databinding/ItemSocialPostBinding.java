/*
 * Abstract holder for a social post item's views, namely the description, image, like icon,
 * comments, product count and publish date texts and a ScrollView, plus the post view model. Its
 * subclass supplies the views and does the binding.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.social.post.SocialPostListItemViewModel;

public abstract class ItemSocialPostBinding extends ViewDataBinding {

    public final TextView commentsText;

    public final TextView descriptionText;

    public final ScrollView scrollView;

    public final ImageView imageView;

    public final ImageView likeIconView;

    public final TextView productsText;

    public final TextView publishedDateText;

    public SocialPostListItemViewModel mViewModel;

    public ItemSocialPostBinding(Object _bindingComponent, View _root
            , TextView descriptionText, ImageView imageView, ImageView likeIconView,
                                      TextView commentsText, TextView productsText, TextView publishedDateText
            , ScrollView scrollView) {
        // The 0 local field count means no observable field of the view model is tracked.
        super(_bindingComponent, _root, 0);
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.likeIconView = likeIconView;
        this.commentsText = commentsText;
        this.productsText = productsText;
        this.publishedDateText = publishedDateText;
        this.scrollView = scrollView;
    }
}
