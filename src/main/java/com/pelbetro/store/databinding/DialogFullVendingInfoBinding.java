/*
 * Wraps the dialog_full_vending_info layout so callers get typed references to its back image, two
 * buttons, two text views, tab strip and pager. Both inflate overloads parse the layout and pass
 * its root to bind, which looks up each child by id and throws if any is absent. getRoot returns
 * that same LinearLayout root. The fields are final, so one instance stays tied to one inflated
 * view tree.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelbetro.store.R;

/**
 * View binding for the full-screen vending info dialog.
 */
public final class DialogFullVendingInfoBinding implements ViewBinding {
    /**
     * Root of the inflated tree, cast from the view given to bind and returned unchanged by
     * getRoot.
     */
    public final LinearLayout rootView;

    public final ImageView backScreen;

    public final AppCompatButton buttonCancel;

    public final AppCompatButton buttonNext;

    public final TextView companyContent;

    public final TextView companyTitle;

    public final TabLayout pagerTab;

    public final ViewPager viewpager;

    public DialogFullVendingInfoBinding(LinearLayout rootView, ImageView backScreen, AppCompatButton buttonCancel, AppCompatButton buttonNext, TextView companyContent, TextView companyTitle, TabLayout pagerTab, ViewPager viewpager) {
        this.rootView = rootView;
        this.backScreen = backScreen;
        this.buttonCancel = buttonCancel;
        this.buttonNext = buttonNext;
        this.companyContent = companyContent;
        this.companyTitle = companyTitle;
        this.pagerTab = pagerTab;
        this.viewpager = viewpager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout's root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static DialogFullVendingInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFullVendingInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. Passing the parent still lets it build layout
        // params of the right type for the root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_full_vending_info, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static DialogFullVendingInfoBinding bind(View rootView) {
        // Keeps the id being looked up, so after a break it still names the view that was not
        // found.
        int id;
// Any break jumps past the return to the exception below. The binding is built only when all seven
// lookups succeed.
missingId: {
            id = R.id.back_screen;
            ImageView backScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backScreen == null) {
                break missingId;
            }

            id = R.id.button_cancel;
            AppCompatButton buttonCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_next;
            AppCompatButton buttonNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.company_content;
            TextView companyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (companyContent == null) {
                break missingId;
            }

            id = R.id.company_title;
            TextView companyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (companyTitle == null) {
                break missingId;
            }

            id = R.id.pager_tab;
            TabLayout pagerTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (pagerTab == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a LinearLayout.
            return new DialogFullVendingInfoBinding((LinearLayout) rootView, backScreen, buttonCancel, buttonNext, companyContent, companyTitle, pagerTab, viewpager);
        }
        // For example, if button_next is absent, id still equals R.id.button_next here, and its
        // full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
