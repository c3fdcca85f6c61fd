package com.pelbetro.store.ui.fragments.categories

import androidx.viewpager.widget.ViewPager

/**
 * Rebuilds the categories toolbar whenever the pager settles on another page, so its title and
 * back button follow the page shown.
 */
class CategoriesPageChangeListener(private val fragment: CategoriesFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        fragment.setupToolbar()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
