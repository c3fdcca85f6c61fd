/*
 * Binds the fragment_card_recurring layout, giving typed access to its progress bar,
 * CustomSwipeToRefresh container and CustomWebView. inflate parses the layout and passes the root
 * to bind. bind checks the three ids in order and throws at the first missing one. getRoot returns
 * the LinearLayout root.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;
import com.pelbetro.store.utils.CustomSwipeToRefresh;
import com.pelbetro.store.widget.CustomWebView;

/**
 * View binding for the vending card fragment.
 */
public final class FragmentCardRecurringBinding implements ViewBinding {
    /**
     * Root of the fragment's view tree, as given to bind.
     */
    public final LinearLayout rootView;

    public final ProgressBar progressBar;

    public final CustomSwipeToRefresh swipeRefresh;

    public final CustomWebView webview;

    public FragmentCardRecurringBinding(LinearLayout rootView, ProgressBar progressBar, CustomSwipeToRefresh swipeRefresh, CustomWebView webview) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.webview = webview;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static FragmentCardRecurringBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCardRecurringBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. The addView below attaches only when asked.
        View root = inflater.inflate(R.layout.fragment_card_recurring, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentCardRecurringBinding bind(View rootView) {
        // The id being looked up. It is left pointing at the failed one when a lookup breaks out.
        int id;
// Breaking skips the return and reaches the exception below.
missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            CustomSwipeToRefresh swipeRefresh = (CustomSwipeToRefresh) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.webview;
            CustomWebView webview = (CustomWebView) ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentCardRecurringBinding((LinearLayout) rootView, progressBar, swipeRefresh, webview);
        }
        // For example, if swipeRefresh is absent, the message names swipeRefresh, and webview is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
