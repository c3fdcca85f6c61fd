/*
 * Binds one shipping address row, copying the view model's title and description into two text
 * views. setVariable() marks bit 0x1, construction and invalidateAll() mark 0x2, and
 * executeBindings() calls both getters only when either bit is set, then writes the text. The mask
 * is guarded by synchronized(this) and cleared before any view is touched.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressListItemViewModel;

public class ItemShippingAddressBindingImpl extends ItemShippingAddressBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rbPostalCode and ll_switch_address carry no binding expressions; their ids place them in
        // slots 3 and 4, and no field keeps them.
        sViewsWithIds.put(R.id.rbPostalCode, 3);
        sViewsWithIds.put(R.id.ll_switch_address, 4);
    }

    // status bit map
    public long mDirtyFlags = -1L;

    public ItemShippingAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the title, 2 the description, and 3 and 4 the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemShippingAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters run (descriptionText, titleText), so slot 2 comes first; swapping them
        // would put each text in the other view.
        super(bindingComponent, root
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.descriptionText.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // The full-bind bit makes the first pass write both texts even before a view model is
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
     * Returns true only for id 5; an object that is not a ShippingAddressListItemViewModel fails
     * the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the id of the view model variable
        if (5 == variableId) {
            this.mViewModel = (ShippingAddressListItemViewModel) variable;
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
            // Reading and zeroing together under the lock keeps a concurrent setVariable() from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDescription = null;
        String viewModelTitle = null;
        ShippingAddressListItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model both texts are written as null.
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    /**
     * Resets the mask to 0x2 so the next pass rewrites both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields exist, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
