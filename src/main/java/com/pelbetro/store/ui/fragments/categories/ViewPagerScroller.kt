package com.pelbetro.store.ui.fragments.categories

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * The scroller put into the categories ViewPager in place of its own, built with the pager's
 * interpolator.
 */
class ViewPagerScroller(context: Context?, interpolator: Interpolator?) : Scroller(context, interpolator)
