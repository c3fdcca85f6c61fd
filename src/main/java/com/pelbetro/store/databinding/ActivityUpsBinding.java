/*
 * Abstract data binding holding one nested binding for an included error layout; the constructor
 * stores it and declares no observed fields.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUpsBinding extends ViewDataBinding {
  public final LayoutErrorBinding layoutError;

  public ActivityUpsBinding(Object _bindingComponent, View _root,
      LayoutErrorBinding layoutError) {
    super(_bindingComponent, _root, 0);
    this.layoutError = layoutError;
  }
}
