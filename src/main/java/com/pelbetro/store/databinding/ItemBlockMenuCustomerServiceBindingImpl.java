/*
 * Renders the customer-service menu card from a MenuBlocksListItemViewModel, setting only the card
 * background and the title text. setVariable stores the model, sets dirty bit 1 and requests a
 * rebind, while construction and invalidateAll set bit 2. executeBindings snapshots and clears the
 * bits under the lock and writes both views when either bit is set. The icon stays as the layout
 * defines it.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.menu.MenuBlocksListItemViewModel;

public class ItemBlockMenuCustomerServiceBindingImpl extends ItemBlockMenuCustomerServiceBinding  {

    /**
     * Maps the icon view id to slot 2, the last slot of the three-slot array that mapBindings
     * fills; slots 0 and 1 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 2);
    }

    public long dirtyFlags;

    public ItemBlockMenuCustomerServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemBlockMenuCustomerServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0], (TextView) bindings[1]);
        // views without a field of their own, cast only to check their types
        ImageView imageView2 = (ImageView) bindings[2];
        ((MaterialCardView) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemBlockMenuCustomerServiceBindingImpl(Object bindingComponent, View root,MaterialCardView cardView,TextView titleView) {
        super(bindingComponent, root, cardView,titleView);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                        return true;
                }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // A value that is not a MenuBlocksListItemViewModel throws ClassCastException here,
            // before any flag is set.
            viewModel = (MenuBlocksListItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags within the lock means a setVariable that arrives during the view
            // writes sets bit 1 again and schedules another pass.
            this.dirtyFlags = 0L;
        }
        MenuBlocksListItemViewModel viewModel = this.viewModel;
        String _stringViewModelTitle = null;
        int _intValueOfViewModelBackground = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                _stringViewModelTitle = viewModel.getTitle();
                _intValueOfViewModelBackground = viewModel.getBackground();
            }
        }
        // Unlike ItemBlockMenuBindingImpl, this binding does not write the title colour, so it
        // stays as the layout sets it. With no view model, the card colour is 0 (transparent) and
        // the title is empty.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(_intValueOfViewModelBackground);
            TextViewBindingAdapter.setText(this.titleView, _stringViewModelTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
