/*
 * Holds the card, the like icon, and the title, question, client-name and date text views of a
 * comment row, plus its view model, for a data-binding subclass to fill. It passes zero observed
 * fields to ViewDataBinding, so the views change only when the subclass is told to rebind.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.social.post.dialog.comments.ItemCommentsPostViewModel;

public abstract class ItemCommentsPostSocialBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final ImageView iconLikeView;
    public final TextView titleView;
    public final TextView questionView;
    public final TextView nameClientView;
    public final TextView dateView;

    public ItemCommentsPostViewModel mViewModel;

    public ItemCommentsPostSocialBinding(Object _bindingComponent, View _root, MaterialCardView cardView, ImageView iconLikeView, TextView titleView, TextView questionView, TextView nameClientView, TextView dateView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.iconLikeView = iconLikeView;
        this.titleView = titleView;
        this.questionView = questionView;
        this.nameClientView = nameClientView;
        this.dateView = dateView;
    }
}
