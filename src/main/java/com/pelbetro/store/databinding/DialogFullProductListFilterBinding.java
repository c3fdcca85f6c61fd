package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the filter dialog's views exactly as the caller passes them. Nothing here looks them up or
 * checks them for null.
 */
public final class DialogFullProductListFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatButton clearButton;

    public final ImageView closeImage;

    public final AppCompatButton applyButton;

    public final ImageView backImage;

    public final RecyclerView filterList;

    public final LayoutErrorBinding errorLayout;

    public final LinearLayoutCompat filterContainer;

    public final LinearLayout emptyContainer;

    public final RecyclerView optionList;

    public final TextView headerTitle;

    /**
     * Several arguments share a type: two AppCompatButtons, two ImageViews and two RecyclerViews.
     * Swapping any pair still compiles, so keep call sites in this order.
     */
    public DialogFullProductListFilterBinding(ConstraintLayout rootView, AppCompatButton clearButton,
                                              ImageView closeImage, AppCompatButton applyButton, ImageView backImage,
                                              RecyclerView filterList, LayoutErrorBinding errorLayout,
                                              LinearLayoutCompat filterContainer, LinearLayout emptyContainer,
                                              RecyclerView optionList, TextView headerTitle) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.closeImage = closeImage;
        this.applyButton = applyButton;
        this.backImage = backImage;
        this.filterList = filterList;
        this.errorLayout = errorLayout;
        this.filterContainer = filterContainer;
        this.emptyContainer = emptyContainer;
        this.optionList = optionList;
        this.headerTitle = headerTitle;
    }


    @Override
    public final View getRoot() {
        return rootView;
    }
}
