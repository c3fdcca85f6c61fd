/*
 * Writes the view model's public name field into the text view of a card row. setVariable stores
 * the model, sets bit 0x1 and schedules a rebind. executeBindings clears the flags under the lock
 * and, when bit 0x1 or 0x2 was set, reads name and sets the text, or null text if no model is set.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.unique.BlockItemListEmptyViewModel;

/**
 * The inflating constructor sets the full-rebind bit; built from ready-made views the text is
 * only written after variable id 5 is set.
 */
public class ItemFavouritesEmptyBindingImpl extends ItemFavouritesEmptyBinding  {


    public ItemFavouritesEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the card and 1 the text view, matching the casts in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemFavouritesEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0], (TextView) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Value 2 passes the 0x3 mask, so the first pass writes the text even before a
                // model is set.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemFavouritesEmptyBindingImpl(Object bindingComponent, View root, MaterialCardView cardView, TextView textView) {
        super(bindingComponent, root, cardView, textView);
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
        if (5 == variableId) {
            this.mViewModel = (BlockItemListEmptyViewModel) variable;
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
            // Reading and zeroing the flags in one locked step keeps a setVariable made during
            // this pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.pelbetro.store.ui.view.blocksManager.unique.BlockItemListEmptyViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelName);
        }
    }
    // dirty bits: 0x1 view model changed
    public long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the same full-rebind value that the inflating constructor sets.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
