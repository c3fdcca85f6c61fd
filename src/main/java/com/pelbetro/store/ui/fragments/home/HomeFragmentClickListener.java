/*
 * Routes a click on the home screen to a fragment handler. Kind 0 dismisses the fragment's
 * snackbar, and any other kind triggers onRefresh.
 */
package com.pelbetro.store.ui.fragments.home;

import android.view.View;

/** Forwards clicks to one of the home fragment's handlers, chosen by kind. */
public final class HomeFragmentClickListener
implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment homeFragment, int n) {
        this.kind = n;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Throws NullPointerException if the fragment's snackbar field is still null when
                // the view is clicked.
                this.fragment.snackbar.dismiss();
                return;
            }
            default: 
        }
        this.fragment.onRefresh();
    }
}
