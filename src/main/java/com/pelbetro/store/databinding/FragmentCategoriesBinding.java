/*
 * Binds fragment_categories, requiring a single ViewPager under a LinearLayout root. Both inflate
 * overloads end in bind, which throws a NullPointerException naming viewpager if it is absent.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.pelbetro.store.R;

/**
 * Holds the categories root and its ViewPager.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ViewPager viewpager;

    public FragmentCategoriesBinding(LinearLayout rootView, ViewPager viewpager) {
        this.rootView = rootView;
        this.viewpager = viewpager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentCategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand when attachToParent is true. A true flag with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCategoriesBinding bind(View rootView) {
        int id;
// A failed lookup breaks to the throw, with id still set to R.id.viewpager for the message.
missingId: {
            id = R.id.viewpager;
            ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast only after the ViewPager is found. A root that is not a
            // LinearLayout then throws ClassCastException.
            return new FragmentCategoriesBinding((LinearLayout) rootView, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
