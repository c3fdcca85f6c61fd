/*
 * Binds a PreRequisitesListItemViewModel to a checked row of an icon and one text view.
 * mapBindings finds three slots through binding tags: slot 0 is the root layout, slot 1 the icon
 * kept as mboundView1, and slot 2 becomes titleView. setVariable or invalidateAll sets a bit and
 * requests a rebind, after which executeBindings writes both values.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPreRequisitesCheckedBindingImpl extends ItemPreRequisitesCheckedBinding {

  /**
   * The -1 initializer is always replaced with 0x2 in the private constructor before the first
   * rebind.
   */
  public long mDirtyFlags = -1L;
  public final android.widget.ImageView mboundView1;

  public ItemPreRequisitesCheckedBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemPreRequisitesCheckedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[2]
    );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    synchronized (this) {
      // 0x2 makes the first pass write null to the icon and the text even with no view model.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 5 is the binding variable id of the view model
    if (5 == variableId) {
      // Any other type throws ClassCastException; null is accepted.
      this.mViewModel = (com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesListItemViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(5);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags in one locked step keeps the bit of a setVariable made
      // during the writes for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelIconVending = null;
    com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesListItemViewModel viewModel = mViewModel;
    java.lang.String viewModelSubtitle = null;

    // Only iconVending and subtitle are read; getTitle is never called in this binding.
    if ((dirtyFlags & 0x3L) != 0) {

      if (viewModel != null) {
        // read viewModel.iconVending
        viewModelIconVending = viewModel.getIconVending();
        // read viewModel.subtitle
        viewModelSubtitle = viewModel.getSubtitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesListItemViewModel
          .setImageViewResource(this.mboundView1, viewModelIconVending);
      // titleView receives the subtitle, not the title.
      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(this.titleView, viewModelSubtitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
