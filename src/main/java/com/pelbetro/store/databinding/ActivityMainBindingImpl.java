package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel;
import com.pelbetro.store.widget.CustomWebView;

/**
 * This class takes every view ready-made and never builds a slot array, so it does not read
 * sViewsWithIds.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Slot indexes run 2 to 23. No id maps to 0 or 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_no_internet, 2);
        sViewsWithIds.put(R.id.bottom_sheet_parent, 3);
        sViewsWithIds.put(R.id.rr_fragmentContainer, 4);
        sViewsWithIds.put(R.id.fragmentContainer, 5);
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.shadow_toolbar, 8);
        sViewsWithIds.put(R.id.logo_toolbar, 9);
        sViewsWithIds.put(R.id.img_profile_toolbar, 10);
        sViewsWithIds.put(R.id.title_toolbar, 11);
        sViewsWithIds.put(R.id.btn_follow, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.shadow_bottom_sheet, 14);
        sViewsWithIds.put(R.id.bottomappbar, 15);
        sViewsWithIds.put(R.id.bottom_navigation, 16);
        sViewsWithIds.put(R.id.fabs, 17);
        sViewsWithIds.put(R.id.fab_create_link, 18);
        sViewsWithIds.put(R.id.fab_dashboard, 19);
        sViewsWithIds.put(R.id.fab_layout, 20);
        sViewsWithIds.put(R.id.fabBadge, 21);
        sViewsWithIds.put(R.id.fab, 22);
        sViewsWithIds.put(R.id.hideWebview, 23);
    }

    /**
     * Defaults to 0 and the constructor never sets it, so d() returns false until some bit is set.
     */
    public long dirtyFlags;

    public ActivityMainBindingImpl(Object bindingComponent, View root, AppBarLayout appBar,
            BottomNavigationView bottomNavigation, DialogCustomizeDiamondBinding bottomSheetDialog,
            BottomAppBar bottomAppBar, TextView titleToolbar, CoordinatorLayout coordinatorLayout,
            FloatingActionButton fab, TextView btnFollow, FloatingActionButton fabCreateLink,
            FloatingActionButton fabDashboard, LinearLayoutCompat fragmentContainer, CustomWebView webView,
            ImageView imgProfile, LayoutNoInternetBinding layoutNoInternet, ImageView imgLogo,
            ConstraintLayout fabsContainer, ProgressBar progressBar, RelativeLayout rrFragmentContainer,
            View shadowBottomSheet, LinearLayout fabLayout, TextView fabBadge, Toolbar toolbar) {
        // Arguments pass straight through in the base order. ActivityMainBinding lists the
        // same-type neighbours that make reordering risky.
        super(bindingComponent, root, appBar, bottomNavigation, bottomSheetDialog, bottomAppBar, titleToolbar,
                coordinatorLayout, fab, btnFollow, fabCreateLink, fabDashboard, fragmentContainer, webView,
                imgProfile, layoutNoInternet, imgLogo, fabsContainer, progressBar, rrFragmentContainer,
                shadowBottomSheet, fabLayout, fabBadge, toolbar);
    }

    /**
     * Clears all bits under the lock that d() also holds.
     */
    @Override
    public final void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only field id 4, cast to MainViewModel. A value of another type throws
     * ClassCastException. A null passes the cast and still returns true. Any other id returns
     * false.
     */
    @Override
    public final boolean n(int localFieldId, Object variable) {
        switch (localFieldId) {
            case 4 :
                MainViewModel viewModel = (MainViewModel) variable;
                return true;
        }
        return false;
    }

}
