/*
 * Abstract base for a comment card binding that keeps the card, an image view and three text views
 * given at construction. It also has an ItemCommentsPostViewModel slot for a subclass to fill and
 * bind. With a local field count of 0 nothing is observed, so the views change only on an explicit
 * rebind.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.social.post.dialog.comments.ItemCommentsPostViewModel;

public abstract class ItemPendingCommentsPostSocialBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final ImageView image;

    public final TextView titleView;

    public final TextView nameView;

    public final TextView dateView;

    public ItemCommentsPostViewModel mViewModel;

    public ItemPendingCommentsPostSocialBinding(Object _bindingComponent, View _root,
            MaterialCardView card, ImageView image, TextView titleView,
            TextView nameView, TextView dateView) {
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.image = image;
        this.titleView = titleView;
        this.nameView = nameView;
        this.dateView = dateView;
    }
}
