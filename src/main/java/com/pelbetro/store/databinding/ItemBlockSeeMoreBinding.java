/*
 * Abstract holder for a see-more card: the card, a title and a subtitle, plus the
 * BlockItemListSeeMoreViewModel bound to them.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListSeeMoreViewModel;

public abstract class ItemBlockSeeMoreBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final TextView subtitleView;

    public final TextView titleView;

    public BlockItemListSeeMoreViewModel viewModel;

    public ItemBlockSeeMoreBinding(Object obj, View view, MaterialCardView materialCardView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.card = materialCardView;
        // The first text view argument becomes subtitleView and the second becomes titleView, so
        // the argument order is reversed from the field order.
        this.subtitleView = textView;
        this.titleView = textView2;
    }
}
