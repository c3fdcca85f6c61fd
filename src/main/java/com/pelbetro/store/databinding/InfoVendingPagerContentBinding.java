/*
 * Implements ViewBinding with a getRoot that returns null and no view fields.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class InfoVendingPagerContentBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
