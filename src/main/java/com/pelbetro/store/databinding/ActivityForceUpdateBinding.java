/*
 * Abstract data binding for the force-update screen holding two TextViews (btnForceUpdate,
 * btnForceStep) and a ViewPager as public final fields. It passes zero local fields to
 * ViewDataBinding, so nothing is observed.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityForceUpdateBinding extends ViewDataBinding {
  public final TextView btnForceUpdate;

  public final TextView btnForceStep;

  public final ViewPager viewPager;

  public ActivityForceUpdateBinding(Object _bindingComponent, View _root,
      TextView btnForceUpdate, TextView btnForceStep, ViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.btnForceUpdate = btnForceUpdate;
    this.btnForceStep = btnForceStep;
    this.viewPager = viewPager;
  }
}
