/*
 * Binds a menu row: the view model's title goes into a TextView, and its getHasChilds value sets
 * the visibility of a child-indicator image. setVariable stores the model with bit 1, construction
 * and invalidateAll set bit 2, and executeBindings writes both views when either bit is set.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.menu.MenuListItemViewModel;

public class ItemMenuBodyBindingImpl extends ItemMenuBodyBinding
{
    public long mDirtyFlags = -1L;
    public final ImageView childIndicatorView;
    
    public ItemMenuBodyBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Three tagged slots: 0 is the RelativeLayout root, 1 the title, 2 the indicator.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, null));
    }
    
    private ItemMenuBodyBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (TextView)array[1]);
        ((RelativeLayout)array[0]).setTag(null);
        this.childIndicatorView = (ImageView)array[2];
        this.childIndicatorView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed in one lock, so a bit from a concurrent setVariable is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MenuListItemViewModel mViewModel = this.mViewModel;
        final long changed = dirtyFlags & 0x3L;
        // With no model, i stays 0, which is View.VISIBLE, so the indicator is visible and the
        // title is null.
        int i = 0;
        String title = null;
        if (changed != 0x0L && mViewModel != null) {
            i = mViewModel.getHasChilds();
            title = mViewModel.getTitle();
        }
        if (changed != 0x0L) {
            // The value goes to setVisibility unchanged, so getHasChilds has to return a View
            // visibility constant.
            this.childIndicatorView.setVisibility(i);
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
        boolean b = true;
        // Variable id 5 binds the view model
        if (5 == variableId) {
            this.mViewModel = (MenuListItemViewModel)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            // requestRebind defers the write, so several calls before the next pass lead to one
            // executeBindings.
            requestRebind();
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public void invalidateAll() {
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
