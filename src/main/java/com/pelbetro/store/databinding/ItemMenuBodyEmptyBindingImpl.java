/*
 * Binding for an empty menu row whose layout's only view is its FrameLayout root, so nothing is
 * ever written. executeBindings only resets the dirty flags, and setVariable accepts the menu view
 * model id without storing the value.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.MenuListItemViewModel;

public class ItemMenuBodyEmptyBindingImpl extends ItemMenuBodyEmptyBinding
{
    public long mDirtyFlags = -1L;
    
    public ItemMenuBodyEmptyBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // One slot, holding the root itself.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
    }
    
    private ItemMenuBodyEmptyBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(view, 0, dataBindingComponent);
        ((FrameLayout)array[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // With no views to update, clearing the flags is all a pass does, which makes
        // hasPendingBindings false again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Id 5 returns true and any other id returns false; nothing is stored, no rebind follows,
        // and null passes the cast.
        int n2 = 0;
        // Variable id 5 is the view model; only its type is checked
        if (5 == variableId) {
            final MenuListItemViewModel viewModel = (MenuListItemViewModel)o;
            n2 = 1;
        }
        return n2 != 0;
    }

    @Override
    public void invalidateAll() {
        // Bit 2 makes hasPendingBindings true until the next pass clears it.
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
