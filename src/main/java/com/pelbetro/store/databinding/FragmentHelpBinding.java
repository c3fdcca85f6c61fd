/*
 * View binding for the fragment_help layout, whose NestedScrollView root is its only field;
 * inflate builds the tree and bind wraps the root.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.pelbetro.store.R;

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

  public static FragmentHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHelpBinding bind(View rootView) {
    // Throws ClassCastException if the view is not a NestedScrollView.
    return new FragmentHelpBinding((NestedScrollView) rootView);
  }
}
