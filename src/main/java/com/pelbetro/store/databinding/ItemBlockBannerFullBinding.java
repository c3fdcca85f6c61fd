/*
 * Abstract data-binding base that keeps one MaterialCardView and tells the parent constructor it
 * tracks zero observable local fields.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemBlockBannerFullBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public ItemBlockBannerFullBinding(Object _bindingComponent, View _root,
      MaterialCardView cardView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
  }
}
