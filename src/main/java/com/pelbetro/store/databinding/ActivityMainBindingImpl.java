/*
 * Concrete binding for the main screen. mapBindings walks the root and fills a 24-slot array: slot
 * 0 holds the root ConstraintLayout, slot 1 the CoordinatorLayout, and slots 2 to 23 the ids in
 * sViewsWithIds. The private constructor casts those slots into the 23 parent fields and wraps two
 * included views in their own bindings. A single dirtyFlags word under the object's lock tracks
 * pending work: construction and invalidateAll() set it to 2 and schedule a rebind, and
 * executeBindings() resets it to zero without touching any view.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel;
import com.pelbetro.store.widget.CustomWebView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Numbering starts at 2 because slots 0 and 1 hold the two containers, which have no entry
     * here.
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
     * Starts at 0 and is set to 2 by the constructor; any nonzero value means a rebind is pending,
     * and this class touches it only inside synchronized(this).
     */
    public long dirtyFlags;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 slots, indexes 0 to 23, matching the highest slot, 23, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    /**
     * Each view comes from the slot its id has in sViewsWithIds. Slot 3 is the include of
     * dialog_customize_diamond (a LinearLayoutCompat holding framelayout_magic_cart) and slot 2
     * the include of layout_no_internet; each is bound by hand and stays null when its slot is.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Some fields take views whose ids differ from the field names: imgLogo comes from
        // logo_toolbar (slot 9), webView from hideWebview (23) and fabsContainer from fabs (17). A
        // slot missing from the layout leaves its field null, and for the two includes the null
        // check keeps bind() from being called on a null view.
        this(bindingComponent, root, (AppBarLayout) bindings[6], (BottomNavigationView) bindings[16],
                bindings[3] != null ? DialogCustomizeDiamondBinding.bind((View) bindings[3]) : null,
                (BottomAppBar) bindings[15], (TextView) bindings[11], (CoordinatorLayout) bindings[1],
                (FloatingActionButton) bindings[22], (TextView) bindings[12], (FloatingActionButton) bindings[18],
                (FloatingActionButton) bindings[19], (FrameLayout) bindings[5], (CustomWebView) bindings[23],
                (ImageView) bindings[10],
                bindings[2] != null ? LayoutNoInternetBinding.bind((View) bindings[2]) : null,
                (ImageView) bindings[9], (LinearLayoutCompat) bindings[17], (ProgressBar) bindings[13],
                (RelativeLayout) bindings[4], (View) bindings[14], (ConstraintLayout) bindings[20],
                (TextView) bindings[21], (Toolbar) bindings[7], (LinearLayout) bindings[8]);
        ((CoordinatorLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after the tags of slots 1 and 0 are cleared.
        setRootTag(root);
        synchronized(this) {
            // Set under the same lock that executeBindings() takes, so hasPendingBindings() stays
            // true until a rebind runs.
            dirtyFlags = 2L;
        }
        // Schedules executeBindings() rather than running it at once.
        requestRebind();
    }

    public ActivityMainBindingImpl(Object bindingComponent, View root, AppBarLayout appBar,
            BottomNavigationView bottomNavigation, DialogCustomizeDiamondBinding bottomSheetDialog,
            BottomAppBar bottomappbar, TextView titleToolbar, CoordinatorLayout coordinatorLayout,
            FloatingActionButton fab, TextView btnFollow, FloatingActionButton fabCreateLink,
            FloatingActionButton fabDashboard, FrameLayout fragmentContainer, CustomWebView webView,
            ImageView imgProfileToolbar, LayoutNoInternetBinding layoutNoInternet, ImageView imgLogo,
            LinearLayoutCompat fabsContainer, ProgressBar progressBar, RelativeLayout rrFragmentContainer,
            View shadowBottomSheet, ConstraintLayout fabLayout, TextView fabBadge, Toolbar toolbar,
            LinearLayout shadowToolbar) {
        // Stores the 23 references unchanged through the parent constructor.
        super(bindingComponent, root, appBar, bottomNavigation, bottomSheetDialog, bottomappbar, titleToolbar,
                coordinatorLayout, fab, btnFollow, fabCreateLink, fabDashboard, fragmentContainer, webView,
                imgProfileToolbar, layoutNoInternet, imgLogo, fabsContainer, progressBar, rrFragmentContainer,
                shadowBottomSheet, fabLayout, fabBadge, toolbar, shadowToolbar);
    }

    /**
     * Clears all bits under the lock that hasPendingBindings() also holds.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object variable) {
        // Only id 4 is handled: the value is cast to MainViewModel, so a wrong type throws
        // ClassCastException, and true is returned without storing it. Any other id returns false.
        switch (localFieldId) {
            case 4 :
                MainViewModel viewModel = (MainViewModel) variable;
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same value the constructor uses, so invalidateAll() restores the state a new
                // binding starts in.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never dirties this binding.
        return false;
    }
}
