package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.MenuListItemViewModel;

/**
 * A blank menu row: one FrameLayout root and nothing to bind.
 */
public class ItemMenuBodyEmptyBindingImpl extends ItemMenuBodyEmptyBinding
{
    public long mDirtyFlags = -1L;
    
    public ItemMenuBodyEmptyBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.j(view, 1, null));
    }
    
    private ItemMenuBodyEmptyBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // No child views exist to pass on, so only the root and the component reach the base.
        super(view, 0, dataBindingComponent);
        ((FrameLayout)array[0]).setTag(null);
        this.l(view);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.k();
    }
    
    @Override
    public final void b() {
        // Clearing the flags is all that happens, because no view depends on them.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean d() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean n(final int variableId, final Object o) {
        // Returns true for id 5 without keeping the model. A value of another type still throws
        // ClassCastException.
        int n2 = 0;
        // Variable id 5 is the view model; only its type is checked
        if (5 == variableId) {
            final MenuListItemViewModel viewModel = (MenuListItemViewModel)o;
            n2 = 1;
        }
        return n2 != 0;
    }
}
