/*
 * Binds a vending-info card. The view model's BenefitValuesData item is passed, with each
 * TextView, to two static helpers on InfoVendingListItemViewModel, and those helpers set the title
 * and value themselves. setVariable marks bit 1, construction and invalidateAll mark bit 2, and
 * executeBindings runs the helpers when either bit is set.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.vending.vending.info_vending.BenefitValuesData;
import com.pelbetro.store.ui.fragments.vending.vending.info_vending.InfoVendingListItemViewModel;

public class ItemInfoVendingBindingImpl extends ItemInfoVendingBinding
{
    public long mDirtyFlags = -1L;
    
    public ItemInfoVendingBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Three slots, all found by binding tag because no id map is given: 0 is the CardView
        // root, 1 the title, 2 the value.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, null));
    }
    
    private ItemInfoVendingBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (TextView)array[1], (TextView)array[2]);
        ((CardView)array[0]).setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Flag 2 alone is enough for executeBindings() to bind: 2 & 0x3 = 2.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen in one lock, so a bit set by a concurrent setVariable() is kept.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final InfoVendingListItemViewModel mViewModel = this.mViewModel;
        final long changed = dirtyFlags & 0x3L;
        BenefitValuesData item = null;
        // With no model the item stays null, and both helpers are still called with it, for
        // example on the first pass after construction.
        if (changed != 0x0L && mViewModel != null) {
            item = mViewModel.getItem();
        }
        if (changed != 0x0L) {
            InfoVendingListItemViewModel.getTitle(this.titleView, item);
            InfoVendingListItemViewModel.getValue(this.valueView, item);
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
        // Returns false for any id but 5; for id 5 a value of another type fails the cast, and
        // null is accepted.
        boolean b = true;
        // Variable id 5 binds the view model
        if (5 == variableId) {
            this.mViewModel = (InfoVendingListItemViewModel)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            // Notifies this binding's own observers of property 5, then schedules the pass instead
            // of binding at once.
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
