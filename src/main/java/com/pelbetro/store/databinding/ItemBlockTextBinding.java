package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListTextViewModel;

/**
 * Abstract holder for a text card: the card and two text views. textView becomes titleText and
 * textView2 becomes subtitleText.
 */
public abstract class ItemBlockTextBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final TextView titleText;

    public final TextView subtitleText;

    public BlockItemListTextViewModel viewModel;

    public ItemBlockTextBinding(Object obj, View view, MaterialCardView materialCardView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.cardView = materialCardView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
