package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the categories root and its ViewPager, both supplied by the caller. Nothing is looked up
 * or null-checked here.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ViewPager viewPager;

    public FragmentCategoriesBinding(LinearLayout rootView, ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
