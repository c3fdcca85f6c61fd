/*
 * Inflates the video intro layout and binds its close icon and media3 PlayerView, throwing when
 * either child is absent. bind looks them up in order, so the exception names the first missing
 * one.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelbetro.store.R;

public final class FragmentVideoIntroBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView closeDialog;

  public final PlayerView simpleExoPlayerView;

  public FragmentVideoIntroBinding(LinearLayout rootView, ImageView closeDialog,
      PlayerView simpleExoPlayerView) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.simpleExoPlayerView = simpleExoPlayerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentVideoIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added manually when asked, so a null parent with
   * attachToParent true throws NullPointerException.
   */
  public static FragmentVideoIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVideoIntroBinding bind(View rootView) {
    int id;
missingId: {
      id = R.id.closeDialog;
      ImageView closeDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      // Reached only when closeDialog was found; if the player view is missing, id now holds its
      // id for the message below.
      id = R.id.simpleExoPlayerView;
      PlayerView simpleExoPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (simpleExoPlayerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new FragmentVideoIntroBinding((LinearLayout) rootView, closeDialog, simpleExoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
