package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.menu.MenuListItemPostalCodeViewModel;

/**
 * Binds background colour, postal code and title from MenuListItemPostalCodeViewModel. The only
 * mapped dirty bit is 0x1, the view model.
 */
public class ItemMenuPostalCodeBindingImpl extends ItemMenuPostalCodeBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 3);
    }

    /**
     * Takes ready-made views and sets no dirty bit. mDirtyFlags starts at 0, so d() stays false
     * until n() sets bit 0x1.
     */
    public ItemMenuPostalCodeBindingImpl(Object bindingComponent, View root, CardView cardView, TextView postalCodeView, TextView titleView) {
        super(bindingComponent, root, cardView, postalCodeView, titleView);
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
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            this.mViewModel = (MenuListItemPostalCodeViewModel) variable;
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
            // Snapshot and clear under one lock, so a concurrent set survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelPostalCode = null;
        int viewModelBackground = 0;
        MenuListItemPostalCodeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves the background at 0, which is fully transparent, and
                // both texts null.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.postalCode
                    viewModelPostalCode = viewModel.getPostalCode();
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(viewModelBackground);
            TextViewBindingAdapter.a(this.postalCodeView, viewModelPostalCode);
            TextViewBindingAdapter.a(this.titleView, viewModelTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
