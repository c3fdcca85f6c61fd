/*
 * Binds the logout row of the menu by writing the view model's title into one TextView.
 * setVariable keeps the model and sets bit 1, invalidateAll sets bit 2, and each calls
 * requestRebind, so the text is written later, in executeBindings, when either bit is set.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.menu.MenuListItemViewModel;

public class ItemMenuBodyLogoutBindingImpl extends ItemMenuBodyLogoutBinding
{
    public long mDirtyFlags = -1L;
    
    public ItemMenuBodyLogoutBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Two tagged slots: 0 is the LinearLayout root and 1 the title.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }
    
    private ItemMenuBodyLogoutBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (TextView)array[1]);
        ((LinearLayout)array[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Flag 2 makes the first executeBindings() bind even before a view model is set, which leaves a null
            // title.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read and reset share one lock, so a bit set by setVariable() is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MenuListItemViewModel mViewModel = this.mViewModel;
        final long changed = dirtyFlags & 0x3L;
        String title = null;
        // Both conditions are needed: nothing is read when nothing changed, and no call is made on
        // a null model.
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
        // Id 5 stores the model and returns true; other ids return false. A value of the wrong
        // type throws at the cast.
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
                // Overwrites any pending bit 1, but the pass still rewrites the title because 2 &
                // 0x3 = 2.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding watches no observable fields.
        return false;
    }
}
