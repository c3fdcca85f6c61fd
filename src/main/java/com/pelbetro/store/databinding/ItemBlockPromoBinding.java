package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListPromoViewModel;

/**
 * Abstract holder for a promo card: an outer card, a second card and five text views. They are
 * assigned in constructor order, textView to firstTextView through textView5 to fifthTextView.
 */
public abstract class ItemBlockPromoBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final MaterialCardView secondCard;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public BlockItemListPromoViewModel viewModel;

    public ItemBlockPromoBinding(Object obj, View view, MaterialCardView materialCardView, MaterialCardView materialCardView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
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
