/*
 * Binds one recommended-search list row, writing the view model's title into its only text view. A
 * two-bit mask under synchronized(this) drives it: 0x2 from construction or invalidateAll(), 0x1
 * from setVariable(), and both are cleared when executeBindings() starts.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.search.RecomendedSearchListItemViewModel;

public class ItemRecomendedSearchBindingImpl extends ItemRecomendedSearchBinding {

    // status bit map
    public long mDirtyFlags = -1L;

    public ItemRecomendedSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes null for the id map because every view in this layout, the root and the title,
        // carries a binding tag; 2 is the array size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemRecomendedSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleText; slot 0 is the LinearLayout root, whose tag is cleared below
        // but which keeps no field.
        super(bindingComponent, root
                , (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Starts with the full-bind bit so the first pass runs even if no view model is ever
            // set.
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

    /**
     * Only id 5 is accepted; other ids return false and schedule nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the id of the view model variable
        if (5 == variableId) {
            this.mViewModel = (RecomendedSearchListItemViewModel) variable;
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
            // Reading and resetting the mask under the lock lets a later setVariable() schedule a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        RecomendedSearchListItemViewModel viewModel = mViewModel;

        // A null view model leaves the title null, and null is what gets written to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the next pass to rewrite the title even when the view model is
                // unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
