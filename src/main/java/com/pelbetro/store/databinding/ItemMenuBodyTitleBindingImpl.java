/*
 * Binds a menu title row by writing the view model's title into one TextView inside a
 * LinearLayoutCompat root. The constructor sets bit 2 and requests a first pass, and setVariable
 * stores the model with bit 1. executeBindings writes the title whenever either low bit was set,
 * using null when no model is stored.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.menu.MenuListItemViewModel;

public class ItemMenuBodyTitleBindingImpl extends ItemMenuBodyTitleBinding
{
    public long mDirtyFlags = -1L;
    
    public ItemMenuBodyTitleBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Two tagged slots: 0 is the root and 1 the title.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }
    
    private ItemMenuBodyTitleBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (TextView)array[1]);
        ((LinearLayoutCompat)array[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Starting at 2 replaces the -1 initializer, and since 2 & 0x3 = 2 the first pass binds
        // even without a model.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read and clear happen in one lock, so a bit set by a concurrent setVariable() is kept.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MenuListItemViewModel mViewModel = this.mViewModel;
        final long changed = dirtyFlags & 0x3L;
        String title = null;
        // With no model the title stays null, and the view is still given null text.
        if (changed != 0x0L && mViewModel != null) {
            title = mViewModel.getTitle();
        }
        if (changed != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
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
        // Only id 5 is taken and other ids return false. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean b = true;
        // Variable id 5 binds the view model
        if (5 == variableId) {
            this.mViewModel = (MenuListItemViewModel)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but any nonzero low bit triggers the full rewrite.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
