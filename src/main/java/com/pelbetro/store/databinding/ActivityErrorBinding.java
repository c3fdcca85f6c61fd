/*
 * Abstract data binding for the error screen that keeps three views as public final fields: a
 * button, a ConstraintLayout container and a subtitle TextView. Its constructor passes zero local
 * fields up, so no observable is tracked.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityErrorBinding extends ViewDataBinding {
  public final AppCompatButton btnTryAgain;

  public final ConstraintLayout llError;

  public final TextView subTitle;

  public ActivityErrorBinding(Object _bindingComponent, View _root,
      AppCompatButton btnTryAgain, ConstraintLayout llError, TextView subTitle) {
    super(_bindingComponent, _root, 0);
    this.btnTryAgain = btnTryAgain;
    this.llError = llError;
    this.subTitle = subTitle;
  }
}
