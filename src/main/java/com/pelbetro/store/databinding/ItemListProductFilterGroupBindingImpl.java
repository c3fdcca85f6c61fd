/*
 * Binds a group row of the expandable product filter: the view model's getHasChilds value becomes
 * the icon's visibility and getTitleGroup becomes its title. setVariable and invalidateAll only
 * mark dirty bits and request a rebind, and executeBindings applies both values in one pass when
 * bit 1 or bit 2 is set.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.categories.productList.filterProductList.ProductListExpandableFilterItemViewModel;

public class ItemListProductFilterGroupBindingImpl extends ItemListProductFilterGroupBinding
{
    /**
     * ll_name and child_applied take slots 3 and 4 of the five-slot array; neither is read after
     * mapping.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.ll_name, 3);
        sViewsWithIds.put(R.id.child_applied, 4);
    }
    
    public ItemListProductFilterGroupBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }
    
    private ItemListProductFilterGroupBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The icon comes from slot 2 and the title from slot 1, the reverse of the argument order.
        super(dataBindingComponent, view, (ImageView)array[2], (TextView)array[1]);
        this.groupIcon.setTag(null);
        ((ConstraintLayout)array[0]).setTag(null);
        this.titleGroupView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProductListExpandableFilterItemViewModel mViewModel = this.mViewModel;
        final long changed = dirtyFlags & 0x3L;
        // i defaults to 0, which is View.VISIBLE, so with no model the icon is shown rather than
        // hidden.
        int i = 0;
        String titleGroup = null;
        if (changed != 0x0L && mViewModel != null) {
            i = mViewModel.getHasChilds();
            titleGroup = mViewModel.getTitleGroup();
        }
        if (changed != 0x0L) {
            // The getHasChilds result goes straight to setVisibility, so it must be View.VISIBLE
            // (0), INVISIBLE (4) or GONE (8).
            this.groupIcon.setVisibility(i);
            TextViewBindingAdapter.setText(this.titleGroupView, titleGroup);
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
            this.mViewModel = (ProductListExpandableFilterItemViewModel)o;
            synchronized (this) {
                // Bit 1 is ORed in, so a pending bit 2 from construction or invalidateAll
                // survives.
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
