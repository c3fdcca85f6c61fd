/*
 * Binds a CategoryListItemViewModel to one count text view, which shows the model's getTitle()
 * string. The constructor maps two views, clears their tags, marks bit 2 and requests a rebind.
 * setVariable() marks bit 1, and invalidateAll() resets the flags to 2. executeBindings() takes
 * and clears the flags under the lock and writes the text when either bit is set.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.categories.CategoryListItemViewModel;

public class ItemCategoryHeaderCountBindingImpl extends ItemCategoryHeaderCountBinding {


    /**
     * The -1 lasts only until the constructor body sets 2.
     */
    public long mDirtyFlags = -1;

    public ItemCategoryHeaderCountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 1 of the two mapped views is the count text, and slot 0 is the root layout.
        super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 2, null, null)[1]);
        Object[] args = mapBindings(bindingComponent, root, 2, null, null);

        ((FrameLayout) args[0]).setTag(null);

        this.countText.setTag(null);

        setRootTag(root);
        synchronized (this) {
            // Bit 2 marks the initial pass, so the first executeBindings() runs before any model is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CategoryListItemViewModel item = this.viewModel;
        String value = null;
        // The model is read only when bit 1 or 2 is set; with no model, the count text gets null.
        if ((dirtyFlags & 3) != 0 && item != null) {
            value = item.getTitle();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.countText, value);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    // variable id 5 holds the item's view model
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Ids other than 5 return false and leave the flags untouched.
        if (5 == variableId) {
            this.viewModel = (CategoryListItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Always false: no fields inside the model are observed, so only setVariable() or
     * invalidateAll() trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
