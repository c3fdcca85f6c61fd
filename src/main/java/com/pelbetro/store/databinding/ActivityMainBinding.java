/*
 * Abstract data binding for the main screen. It keeps each needed view of the layout as a public
 * final field, plus two nested bindings for included layouts. The constructor only stores what it
 * is given, in parameter order, and passes zero local fields to ViewDataBinding, so this class
 * observes nothing itself. Each field is set once here and may be null when the subclass passes
 * null, as it does for the nested bindings when their views are absent.
 */
package com.pelbetro.store.databinding;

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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelbetro.store.widget.CustomWebView;

/**
 * Abstract data binding for the main screen. It holds 23 references: 21 views and two nested
 * bindings.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final BottomNavigationView bottomNavigation;

  /**
   * Nested binding built from the bottom_sheet_parent view; null when that view is missing from
   * the layout.
   */
  public final DialogCustomizeDiamondBinding bottomSheetDialog;

  public final BottomAppBar bottomappbar;

  public final TextView titleToolbar;

  /**
   * Filled from slot 1, which has no entry in the subclass's id table and is only reached by its
   * position.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final FloatingActionButton fab;

  public final TextView btnFollow;

  public final FloatingActionButton fabCreateLink;

  public final FloatingActionButton fabDashboard;

  public final FrameLayout fragmentContainer;

  /**
   * Holds the CustomWebView found under the id hideWebview.
   */
  public final CustomWebView webView;

  public final ImageView imgProfileToolbar;

  /**
   * Nested binding for the layout_no_internet include, null under the same rule as
   * bottomSheetDialog.
   */
  public final LayoutNoInternetBinding layoutNoInternet;

  /**
   * Filled from the view with id logo_toolbar, not from an id matching this field's name.
   */
  public final ImageView imgLogo;

  /**
   * Filled from the view with id fabs.
   */
  public final LinearLayoutCompat fabsContainer;

  public final ProgressBar progressBar;

  public final RelativeLayout rrFragmentContainer;

  public final View shadowBottomSheet;

  public final ConstraintLayout fabLayout;

  public final TextView fabBadge;

  public final Toolbar toolbar;

  public final LinearLayout shadowToolbar;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, BottomNavigationView bottomNavigation,
      DialogCustomizeDiamondBinding bottomSheetDialog, BottomAppBar bottomappbar,
      TextView titleToolbar, CoordinatorLayout coordinatorLayout, FloatingActionButton fab,
      TextView btnFollow, FloatingActionButton fabCreateLink, FloatingActionButton fabDashboard,
      FrameLayout fragmentContainer, CustomWebView webView, ImageView imgProfileToolbar,
      LayoutNoInternetBinding layoutNoInternet, ImageView imgLogo, LinearLayoutCompat fabsContainer,
      ProgressBar progressBar, RelativeLayout rrFragmentContainer, View shadowBottomSheet,
      ConstraintLayout fabLayout, TextView fabBadge, Toolbar toolbar, LinearLayout shadowToolbar) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.bottomSheetDialog = bottomSheetDialog;
    this.bottomappbar = bottomappbar;
    this.titleToolbar = titleToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.btnFollow = btnFollow;
    this.fabCreateLink = fabCreateLink;
    this.fabDashboard = fabDashboard;
    this.fragmentContainer = fragmentContainer;
    this.webView = webView;
    this.imgProfileToolbar = imgProfileToolbar;
    this.layoutNoInternet = layoutNoInternet;
    this.imgLogo = imgLogo;
    this.fabsContainer = fabsContainer;
    this.progressBar = progressBar;
    this.rrFragmentContainer = rrFragmentContainer;
    this.shadowBottomSheet = shadowBottomSheet;
    this.fabLayout = fabLayout;
    this.fabBadge = fabBadge;
    this.toolbar = toolbar;
    this.shadowToolbar = shadowToolbar;
  }
}
