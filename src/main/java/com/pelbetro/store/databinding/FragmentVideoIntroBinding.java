package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root LinearLayout, an ImageView and a media3 PlayerView. All three are fixed at
 * construction.
 */
public final class FragmentVideoIntroBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView imageView;

  public final PlayerView playerView;

  public FragmentVideoIntroBinding(LinearLayout rootView, ImageView imageView,
      PlayerView playerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playerView = playerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
