/*
 * Holds the card, question text and client-name text of a comment row, plus the row's view model,
 * for a data-binding subclass that adds views of its own. Zero observed fields are registered, so
 * the views change only when a rebind is requested.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.social.post.dialog.comments.ItemChidCommentsPostViewModel;

public abstract class ItemChildCommentsPostSocialBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final TextView questionView;
    public final TextView nameClientView;

    public ItemChidCommentsPostViewModel mViewModel;

    public ItemChildCommentsPostSocialBinding(Object _bindingComponent, View _root, MaterialCardView cardView, TextView questionView, TextView nameClientView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.questionView = questionView;
        this.nameClientView = nameClientView;
    }
}
