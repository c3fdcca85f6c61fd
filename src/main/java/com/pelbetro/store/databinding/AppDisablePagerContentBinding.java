/*
 * A stateless ViewBinding that implements only getRoot(), which returns null.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AppDisablePagerContentBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
