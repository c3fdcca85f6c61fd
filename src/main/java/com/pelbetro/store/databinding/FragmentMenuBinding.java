/*
 * View binding for the fragment_menu layout. bind looks up the required ViewPager under a
 * LinearLayout root and throws when it is absent, and both inflate methods route through bind.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.pelbetro.store.R;

/**
 * getRoot() returns the LinearLayout. viewpagerMenu is held separately and is not derived from the
 * root.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager viewpagerMenu;

  public FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewpagerMenu) {
    this.rootView = rootView;
    this.viewpagerMenu = viewpagerMenu;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMenuBinding bind(View rootView) {
    int id;
// Breaking out of this labeled block skips the constructor and reaches the error path with id
// still set, so the message names the view that was not found.
missingId: {
      id = R.id.viewpagerMenu;
      ViewPager viewpagerMenu = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMenuBinding((LinearLayout) rootView, viewpagerMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
