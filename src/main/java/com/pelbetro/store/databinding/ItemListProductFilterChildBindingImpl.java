/*
 * Binds a child row of the expandable product filter by writing the view model's title and item
 * count into two TextViews. The constructor maps six slots, binds slots 1 and 2 and requests a
 * first pass. setVariable and invalidateAll only set dirty bits and request a rebind, and
 * executeBindings later reads the model once and sets both texts together. The check image and
 * rating bar views are located by id but not bound.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.categories.productList.filterProductList.ProductListExpandableFilterItemViewModel;

public class ItemListProductFilterChildBindingImpl extends ItemListProductFilterChildBinding
{
    /**
     * These ids take slots 3 to 5 after the three tagged views, so the six-slot array covers both
     * kinds.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.checkImage, 3);
        sViewsWithIds.put(R.id.fl_rating_bar, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
    }
    
    public ItemListProductFilterChildBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }
    
    private ItemListProductFilterChildBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (TextView)array[1], (TextView)array[2]);
        this.titleView.setTag(null);
        ((LinearLayout)array[0]).setTag(null);
        this.numItemsView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The -1 from the field initializer is replaced by the initial-bind bit 2 before requestRebind()
            // runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and zeroed under one lock, so a bit set by setVariable during the
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProductListExpandableFilterItemViewModel mViewModel = this.mViewModel;
        final long changed = dirtyFlags & 0x3L;
        String numItems = null;
        String title = null;
        // Both strings stay null without a model, so each view receives null text.
        if (changed != 0x0L && mViewModel != null) {
            title = mViewModel.getTitle();
            numItems = mViewModel.getNumItems();
        }
        if (changed != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.numItemsView, numItems);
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
        // Id 5 stores the model; any other id returns false and leaves the flags alone.
        boolean b = true;
        // Variable id 5 binds the view model
        if (5 == variableId) {
            this.mViewModel = (ProductListExpandableFilterItemViewModel)o;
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
                // Bit 2 alone is enough for a full rewrite, since 2 & 0x3 = 2.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
