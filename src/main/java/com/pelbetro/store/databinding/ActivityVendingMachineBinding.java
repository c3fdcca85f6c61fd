/*
 * Abstract data binding for the vending-machine screen that exposes a RelativeLayout mask, the
 * toolbar and its title TextView as public final fields. The constructor only assigns them and
 * passes zero local fields to ViewDataBinding.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVendingMachineBinding extends ViewDataBinding {
  public final RelativeLayout maskNoInternet;

  public final TextView toolbarTitle;

  public final Toolbar toolbarVending;

  public ActivityVendingMachineBinding(Object _bindingComponent, View _root,
      RelativeLayout maskNoInternet, TextView toolbarTitle,
      Toolbar toolbarVending) {
    super(_bindingComponent, _root, 0);
    this.maskNoInternet = maskNoInternet;
    this.toolbarTitle = toolbarTitle;
    this.toolbarVending = toolbarVending;
  }
}
