/*
 * Inflates the order-tracking layout and wraps its root LinearLayout as a view binding with no
 * child references. The one-argument inflate passes a null parent and no attachment.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.pelbetro.store.R;

public final class FragmentTrackingOrderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public FragmentTrackingOrderBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentTrackingOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTrackingOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tracking_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTrackingOrderBinding bind(View rootView) {
    return new FragmentTrackingOrderBinding((LinearLayout) rootView);
  }
}
