/*
 * Binds a SortListItemViewModel to one sort option row, turning its applied flag into the radio
 * button's checked state and its title into the button's text. Construction maps two slots, clears
 * their tags and requests a full rebind. setVariable records a new model, and executeBindings
 * takes the dirty bits under the lock and applies both values.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.categories.productList.SortListItemViewModel;

public class ItemSortListBindingImpl extends ItemSortListBinding {

    // bit 0x1: view model changed, bit 0x2: full rebind requested
    public long mDirtyFlags;


    public ItemSortListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the ConstraintLayout root, which also becomes container, and 1 is the
        // radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSortListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Delegates to the public constructor to store the views, then clears their tags and
        // schedules the first pass.
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (RadioButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((RadioButton) bindings[1]).setTag(null);
        setRootTag(root);
        // With the model still null, that first pass unchecks the radio button and sets its text
        // to null.
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Starts with no dirty bits, so the radio keeps its layout state until setVariable() sets a view model.
     */
    public ItemSortListBindingImpl(Object bindingComponent, View root, ConstraintLayout container, RadioButton radio) {
        super(bindingComponent, root, container, radio);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled; a value of another type fails the cast.
        if (5 == variableId) {
            this.mViewModel = (SortListItemViewModel) variable;
            synchronized(this) {
                // OR keeps a queued full rebind.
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
        // Bits are read and cleared together, so a model set during the pass queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SortListItemViewModel viewModel = mViewModel;
        boolean viewModelApplied = false;
        String viewModelTitle = null;

        // Either bit triggers a read of both getters; with a null model, applied stays false and
        // the title stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelApplied = viewModel.getApplied();
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButton radioButton = this.radio;
            // only touch the checked state when it actually changes
            if (radioButton.isChecked() != viewModelApplied) {
                radioButton.setChecked(viewModelApplied);
            }
            // The title is written as the radio button's own text; no separate label view exists.
            TextViewBindingAdapter.setText(this.radio, viewModelTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }
}
