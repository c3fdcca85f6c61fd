/*
 * Binds a CategoryListItemViewModel to a header row, putting getTitle() in the title view and
 * getValue() in the value view. The constructor maps three views, clears their tags, marks bit 2
 * and requests a rebind, and setVariable() marks bit 1. executeBindings() takes and clears the
 * flags under the lock and writes both texts when either bit is set. No fields inside the model
 * are observed.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.categories.CategoryListItemViewModel;

public class ItemCategoryHeaderBindingImpl extends ItemCategoryHeaderBinding {


    /**
     * The -1 lasts only until the constructor body sets 2.
     */
    public long mDirtyFlags = -1;

    public ItemCategoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 2 is passed first and so becomes valueText, slot 1 becomes titleText, and slot 0 is
        // the root layout.
        super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 3, null, null)[2], (TextView) mapBindings(bindingComponent, root, 3, null, null)[1]);
        Object[] args = mapBindings(bindingComponent, root, 3, null, null);
        this.valueText.setTag(null);

        ((RelativeLayout) args[0]).setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);
        synchronized (this) {
            // Bit 2 marks the initial pass. Together with bit 1 from setVariable(), it forms the mask 3
            // tested in executeBindings().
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
        String title = null;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                title = item.getTitle();
                value = item.getValue();
            }
        }
        // With no model, both views receive null text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.valueText, value);
            TextViewBindingAdapter.setText(this.titleText, title);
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
        // Ids other than 5 return false and change no flags.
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
                // Writing 2 replaces a pending bit 1; the pass still reads the current model, so
                // nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
