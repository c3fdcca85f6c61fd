package com.pelbetro.store.ui.fragments.menu.shippingAddress;

import android.view.View;
import android.view.WindowInsets;

public final class ShippingAddressInsetsListener implements android.view.View.OnApplyWindowInsetsListener {
  /**
   * Pads the view by the keyboard height so the content stays above it. The insets are returned
   * unconsumed, so child views still receive them.
   */
  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    view.setPadding(0, 0, 0, windowInsets.getInsets(WindowInsets.Type.ime()).bottom);
    return windowInsets;
  }
}
