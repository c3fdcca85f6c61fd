/*
 * Wraps an already inflated LinearLayout as a view binding; getRoot returns that same layout, and
 * the class has no inflate or bind helpers.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentMessageSupportBinding implements ViewBinding {
  public final LinearLayout rootView;

  public FragmentMessageSupportBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
