package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListPromoViewModel;

/**
 * Same constructor shape and view model type as ItemBlockPromoBinding, so views must be passed in
 * the same order: two cards, then five texts.
 */
public abstract class ItemBlockPromoMagicBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final MaterialCardView secondCard;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public BlockItemListPromoViewModel viewModel;

    public ItemBlockPromoMagicBinding(Object obj, View view, MaterialCardView materialCardView, MaterialCardView materialCardView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(view, 0, obj);
        this.card = materialCardView;
        this.secondCard = materialCardView2;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.fourthTextView = textView4;
        this.fifthTextView = textView5;
    }
}
