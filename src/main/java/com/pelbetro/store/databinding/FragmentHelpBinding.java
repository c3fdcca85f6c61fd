package com.pelbetro.store.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with no child fields. getRoot() always returns the NestedScrollView given to the
 * constructor.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public FragmentHelpBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
