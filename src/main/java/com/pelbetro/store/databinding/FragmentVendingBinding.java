package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the root LinearLayout, plus a container layout and a Lottie animation view. All three are
 * fixed at construction.
 */
public final class FragmentVendingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout container;

  public final LottieAnimationView animationView;

  public FragmentVendingBinding(LinearLayout rootView,
      LinearLayout container, LottieAnimationView animationView) {
    this.rootView = rootView;
    this.container = container;
    this.animationView = animationView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
