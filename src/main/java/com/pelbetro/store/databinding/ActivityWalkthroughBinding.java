/*
 * Abstract data binding for the walkthrough screen, keeping a ViewPager, a ScrollingPagerIndicator
 * and a finish TextView as public final fields. The constructor stores them as given and passes
 * zero local fields to ViewDataBinding.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class ActivityWalkthroughBinding extends ViewDataBinding {
  public final ScrollingPagerIndicator indicatorViewPager;

  public final ViewPager viewPager;

  public final TextView walkthroughFinishBottom;

  public ActivityWalkthroughBinding(Object _bindingComponent, View _root,
      ScrollingPagerIndicator indicatorViewPager, ViewPager viewPager,
      TextView walkthroughFinishBottom) {
    super(_bindingComponent, _root, 0);
    this.indicatorViewPager = indicatorViewPager;
    this.viewPager = viewPager;
    this.walkthroughFinishBottom = walkthroughFinishBottom;
  }
}
