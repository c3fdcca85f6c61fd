package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.unique.BlockItemListEmptyViewModel;

/**
 * mDirtyFlags starts at 0 and the constructor never sets it, so the text is only written after
 * variable id 5 is set.
 */
public class ItemFavouritesEmptyBindingImpl extends ItemFavouritesEmptyBinding  {

    public ItemFavouritesEmptyBindingImpl(Object bindingComponent, View root, MaterialCardView cardView, TextView textView) {
        super(bindingComponent, root, cardView, textView);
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

    @Override
    public final boolean n(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            this.mViewModel = (BlockItemListEmptyViewModel) variable;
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
        java.lang.String viewModelName = null;
        com.pelbetro.store.ui.view.blocksManager.unique.BlockItemListEmptyViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // name is read as a field; a null view model sets the text to null.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.a(this.textView, viewModelName);
        }
    }
    // dirty bits: 0x1 view model changed
    public long mDirtyFlags;
}
