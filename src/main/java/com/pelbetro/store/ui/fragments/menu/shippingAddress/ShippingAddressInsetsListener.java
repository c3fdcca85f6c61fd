package com.pelbetro.store.ui.fragments.menu.shippingAddress;

import android.view.View;
import android.view.WindowInsets;

public final class ShippingAddressInsetsListener implements android.view.View.OnApplyWindowInsetsListener {
  /**
   * Whatever handleWindowInsets returns is handed back to the framework as this view's result.
   */
  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    return ShippingAddressFragment.handleWindowInsets(view, windowInsets);
  }
}
