package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListPostalCodeViewModel;
import com.pelbetro.store.widget.timer.DynamicCountDownViewPostalCode;

/**
 * Views for a postal-code block, including a countdown view. titleView and subtitleView are both
 * TextView and are filled by position, so the caller must pass the title first and then the
 * subtitle.
 */
public abstract class ItemBlockPostalCodeBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final DynamicCountDownViewPostalCode countDownView;

    public final LinearLayoutCompat contentLayout;

    public final RelativeLayout textLayout;

    public final TextView titleView, subtitleView;

    public BlockItemListPostalCodeViewModel viewModel;

    public ItemBlockPostalCodeBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , DynamicCountDownViewPostalCode countDownView
        , LinearLayoutCompat contentLayout
        , RelativeLayout textLayout
        , TextView titleView, TextView subtitleView
    ) {
        super(_root, 0, _bindingComponent);
        this.cardView = cardView;
        this.countDownView = countDownView;
        this.contentLayout = contentLayout;
        this.textLayout = textLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
