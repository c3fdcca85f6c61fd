/*
 * Gathers the postal-code block's views, including a card, layouts and a countdown widget, and a
 * view model field named model instead of viewModel as in the other item bindings. The zero passed
 * to the superclass declares no observable fields, and each view reference is final and set once
 * in the constructor.
 */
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
 * Views for a postal-code block, including a countdown view. userValue and appCompatImageView
 * are both TextView and are filled by position, so the caller must pass them in that order.
 */
public abstract class ItemBlockPostalCodeBinding extends ViewDataBinding {

    public final MaterialCardView cardLayout;

    public final DynamicCountDownViewPostalCode countdownViewPostalCode;

    public final LinearLayoutCompat contentLayout;

    public final RelativeLayout cardLayoutBackTitle;

    public final TextView userValue, appCompatImageView;

    /**
     * The constructor leaves this field null; it is public and non-final, so it stays null until
     * some code assigns it.
     */
    public BlockItemListPostalCodeViewModel model;

    public ItemBlockPostalCodeBinding(Object _bindingComponent, View _root
        , MaterialCardView cardLayout
        , DynamicCountDownViewPostalCode countdownViewPostalCode
        , LinearLayoutCompat contentLayout
        , RelativeLayout cardLayoutBackTitle
        , TextView userValue, TextView appCompatImageView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardLayout = cardLayout;
        this.countdownViewPostalCode = countdownViewPostalCode;
        this.contentLayout = contentLayout;
        this.cardLayoutBackTitle = cardLayoutBackTitle;
        this.userValue = userValue;
        this.appCompatImageView = appCompatImageView;
    }
}
