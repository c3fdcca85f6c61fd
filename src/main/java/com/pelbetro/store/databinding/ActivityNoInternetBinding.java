/*
 * Abstract data binding that only wraps the nested binding of an included no-internet layout; the
 * constructor stores it and passes zero local fields up.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNoInternetBinding extends ViewDataBinding {
  public final LayoutNoInternetBinding layoutNoInternet;

  public ActivityNoInternetBinding(Object _bindingComponent, View _root,
      LayoutNoInternetBinding layoutNoInternet) {
    super(_bindingComponent, _root, 0);
    this.layoutNoInternet = layoutNoInternet;
  }
}
