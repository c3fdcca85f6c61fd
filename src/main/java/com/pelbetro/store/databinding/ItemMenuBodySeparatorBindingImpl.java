/*
 * Binding for a menu separator whose layout holds only a FrameLayout root, so no view is ever
 * written. executeBindings just clears the flags, and setVariable accepts the menu view model id
 * without storing the value.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.MenuListItemViewModel;

public class ItemMenuBodySeparatorBindingImpl extends ItemMenuBodySeparatorBinding
{
    public long mDirtyFlags = -1L;
    
    public ItemMenuBodySeparatorBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // A single slot holds the root.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
    }
    
    private ItemMenuBodySeparatorBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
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
        // Zeroing the flags is the whole pass, and it makes hasPendingBindings return false.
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
        // True for id 5 and false otherwise; the value is dropped, no rebind is requested, and
        // null passes the cast.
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
        synchronized(this) {
                // Marks work as pending only, so hasPendingBindings reports true until the next
                // pass.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
