/*
 * Abstract splash binding with no view fields; its constructor forwards the root, local field
 * count and component to ViewDataBinding.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  public ActivitySplashBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
