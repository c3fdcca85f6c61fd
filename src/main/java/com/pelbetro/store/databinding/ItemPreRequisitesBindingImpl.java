/*
 * Binds a PreRequisitesListItemViewModel to a row of an icon, a title and a subtitle. mapBindings
 * finds all four slots through binding tags with no id map. Slot 0 is the root layout, slot 1 the
 * icon kept here as mboundView1, and slots 2 and 3 become titleView and subtitleView. setVariable
 * sets bit 0x1 and invalidateAll bit 0x2, each requesting a rebind, and executeBindings writes all
 * three values whenever either bit is set.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPreRequisitesBindingImpl extends ItemPreRequisitesBinding {

    /**
     * The -1 initializer is always overwritten with 0x2 by the private constructor, which is the
     * only path the public one takes.
     */
    public long mDirtyFlags = -1L;
    /**
     * Icon view with no superclass field, held here for setImageViewResource.
     */
    public final android.widget.ImageView mboundView1;

    public ItemPreRequisitesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemPreRequisitesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // 0x2 makes the first pass write the views even before a view model is set, passing null
        // for the icon and both texts.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the binding variable id of the view model
        if (5 == variableId) {
            // Any other type throws ClassCastException; null is accepted.
            this.mViewModel = (com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesListItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under one lock, so a change made during the writes
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelIconVending = null;
        java.lang.String viewModelSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.iconVending
                    viewModelIconVending = viewModel.getIconVending();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesListItemViewModel.setImageViewResource(this.mboundView1, viewModelIconVending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, which executeBindings would have handled the
                // same way as 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
