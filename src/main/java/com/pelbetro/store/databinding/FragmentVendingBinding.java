/*
 * Inflates the vending layout and looks up its loader container and Lottie loader view, failing at
 * once when either is absent. bind checks each id in turn inside a labelled block and leaves the
 * block as soon as a lookup returns null.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbetro.store.R;

/**
 * Holds the root LinearLayout, plus the loader layout and its Lottie animation view. All three are
 * fixed at construction.
 */
public final class FragmentVendingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llLoaderVending;

  public final LottieAnimationView loaderVending;

  public FragmentVendingBinding(LinearLayout rootView,
      LinearLayout llLoaderVending, LottieAnimationView loaderVending) {
    this.rootView = rootView;
    this.llLoaderVending = llLoaderVending;
    this.loaderVending = loaderVending;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentVendingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVendingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVendingBinding bind(View rootView) {
    int id;
// id always holds the id last looked up, so after a break it names the missing view. For example,
// if the container is found but the loader is absent, id is R.id.loader_vending.
missingId: {
      id = R.id.ll_loader_vending;
      LinearLayout llLoaderVending = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoaderVending == null) {
        break missingId;
      }

      id = R.id.loader_vending;
      LottieAnimationView loaderVending = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loaderVending == null) {
        break missingId;
      }

      return new FragmentVendingBinding((LinearLayout) rootView, llLoaderVending, loaderVending);
    }
    // Reached only by a break from the block above; the missing id is resolved to its resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
