/*
 * Declares the abstract data-binding base for the vending walkthrough screen. It holds the two
 * buttons, the pager indicator and the ViewPager, and gets instances through ViewDataBinding
 * helpers using the default binding component.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelbetro.store.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class FragmentWalkthroughVendingMachineBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;
  public final AppCompatButton buttonOpen;
  public final AppCompatButton buttonSkip;
  public final ScrollingPagerIndicator indicator;
  public final ViewPager viewPager;

  static {
    // Zero observable local fields are tracked, matching the 0 passed to the parent constructor.
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentWalkthroughVendingMachineBinding(Object _bindingComponent, View _root,
      AppCompatButton buttonOpen, AppCompatButton buttonSkip,
      ScrollingPagerIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.buttonOpen = buttonOpen;
    this.buttonSkip = buttonSkip;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  public static FragmentWalkthroughVendingMachineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflation and the choice of binding class are left to ViewDataBinding.inflateInternal, given
    // the layout id and the default component; the one-argument form passes no parent and no
    // attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_walkthrough_vending_machine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWalkthroughVendingMachineBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_walkthrough_vending_machine, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWalkthroughVendingMachineBinding bind(View view) {
    // The binding returned for this layout id is cast to this abstract type.
    return (FragmentWalkthroughVendingMachineBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_walkthrough_vending_machine);
  }
}
