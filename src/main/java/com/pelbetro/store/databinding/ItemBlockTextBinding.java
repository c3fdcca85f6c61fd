package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListTextViewModel;

/**
 * Abstract holder for a text card: the card and two text views. textView becomes firstTextView and
 * textView2 becomes secondTextView.
 */
public abstract class ItemBlockTextBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public BlockItemListTextViewModel viewModel;

    public ItemBlockTextBinding(Object obj, View view, MaterialCardView materialCardView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.card = materialCardView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }
}
