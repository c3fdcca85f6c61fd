package com.pelbetro.store.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Abstract holder for the vending walkthrough layout. It declares no local observable fields and
 * exposes two buttons, the pager and its indicator.
 */
public abstract class FragmentWalkthroughVendingMachineBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;
  public final AppCompatButton buttonOpen;
  public final AppCompatButton buttonSkip;
  public final ScrollingPagerIndicator indicatorViewPagerVending;
  public final ViewPager viewPagerVending;

  static {
    // Zero observable local fields. The constructor passes the same 0 to the superclass.
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentWalkthroughVendingMachineBinding(Object _bindingComponent, View _root,
      AppCompatButton buttonOpen, AppCompatButton buttonSkip,
      ScrollingPagerIndicator indicatorViewPagerVending, ViewPager viewPagerVending) {
    // The 0 here matches LOCAL_FIELD_COUNT. Both must change together if an observable field is
    // added.
    super(_bindingComponent, _root, 0);
    this.buttonOpen = buttonOpen;
    this.buttonSkip = buttonSkip;
    this.indicatorViewPagerVending = indicatorViewPagerVending;
    this.viewPagerVending = viewPagerVending;
  }
}
