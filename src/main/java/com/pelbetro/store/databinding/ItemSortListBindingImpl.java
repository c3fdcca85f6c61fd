package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.categories.productList.SortListItemViewModel;

/**
 * Binds one sort option: the radio's checked state follows getApplied() and its text follows
 * getTitle().
 */
public class ItemSortListBindingImpl extends ItemSortListBinding {

    // bit 0x1: view model changed, bit 0x2: full rebind requested
    public long mDirtyFlags;

    /**
     * Starts with no dirty bits, so the radio keeps its layout state until n() sets a view model.
     */
    public ItemSortListBindingImpl(Object bindingComponent, View root, ConstraintLayout container, RadioButton radio) {
        super(bindingComponent, root, container, radio);
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 5 is accepted; its value must be a SortListItemViewModel or the cast throws.
     */
    @Override
    public final boolean n(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            this.mViewModel = (SortListItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            a();
            k();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SortListItemViewModel viewModel = mViewModel;
        boolean viewModelApplied = false;
        String viewModelTitle = null;

        // A null view model leaves applied false and title null, so the radio ends up unchecked
        // with no title.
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
            TextViewBindingAdapter.a(this.radio, viewModelTitle);
        }
    }
}
