/*
 * Binds the social post layout: a tab layout, a ViewPager2 for posts and an included no-results
 * page that gets its own nested binding. bind finds the include's root by id, hands it to
 * DefaultPageNoResultsBinding.bind, and then looks up the tabs and the pager. The outer binding is
 * built only when all three lookups succeed. getRoot returns the LinearLayout root.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelbetro.store.R;

/**
 * View binding for the social post fragment.
 */
public final class FragmentSocialPostBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final DefaultPageNoResultsBinding includeNoResults;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPagerPost;

    /**
     * Accepts the nested binding ready-made, with no checks on any argument.
     */
    public FragmentSocialPostBinding(LinearLayout rootView, DefaultPageNoResultsBinding includeNoResults, TabLayout tabLayout, ViewPager2 viewPagerPost) {
        this.rootView = rootView;
        this.includeNoResults = includeNoResults;
        this.tabLayout = tabLayout;
        this.viewPagerPost = viewPagerPost;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentSocialPostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSocialPostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here. It is attached below on request and must
        // then be non-null.
        View root = inflater.inflate(R.layout.fragment_social_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentSocialPostBinding bind(View rootView) {
        int id;
missingId: {
            id = R.id.include_no_results;
            // The include is fetched as a plain View because its own binding, not a cast, gives
            // typed access to its children.
            View includeNoResultsView = ViewBindings.findChildViewById(rootView, id);
            if (includeNoResultsView == null) {
                break missingId;
            }
            // Whatever the nested bind throws propagates from here before the tab and pager
            // lookups run.
            DefaultPageNoResultsBinding includeNoResults = DefaultPageNoResultsBinding.bind(includeNoResultsView);

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPagerPost;
            ViewPager2 viewPagerPost = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPagerPost == null) {
                break missingId;
            }

            // Reached only when the include, the tabs and the pager were all found and the root is
            // a LinearLayout.
            return new FragmentSocialPostBinding((LinearLayout) rootView, includeNoResults, tabLayout, viewPagerPost);
        }
        // Only the three ids looked up in this method can be named here; for example, a missing
        // tab_layout yields a message ending in id/tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
