/*
 * Binds a CategoryListItemViewModel to a row. The icon's visibility comes from getHasChilds() and
 * the title text from getTitle(). The constructor maps three views, clears their tags, marks bit 2
 * and requests a rebind, and setVariable() marks bit 1. executeBindings() takes and clears the
 * flags under the lock and writes both views whenever either bit is set.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.categories.CategoryListItemViewModel;

public class ItemCategoryBodyBindingImpl extends ItemCategoryBodyBinding {

    /**
     * Bit 1 marks a new model and bit 2 marks the initial or invalidateAll() pass; the -1 is
     * replaced by 2 in the constructor.
     */
    public long mDirtyFlags = -1;

    public ItemCategoryBodyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 2 of the mapped array is the icon, slot 1 is the title, and slot 0 is the root
        // layout.
        super(bindingComponent, root, (ImageView) mapBindings(bindingComponent, root, 3, null, null)[2], (TextView) mapBindings(bindingComponent, root, 3, null, null)[1]);
        Object[] args = mapBindings(bindingComponent, root, 3, null, null);

        this.iconView.setTag(null);

        ((RelativeLayout) args[0]).setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);
        synchronized (this) {
            // Bit 2 marks the initial pass, so the first executeBindings() runs even with no model set.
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
        int dVisibility_category = 0;
        String titleString = null;
        // With no model, the icon gets visibility 0, which is VISIBLE, and the title gets null
        // text.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                dVisibility_category = item.getHasChilds();
                titleString = item.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.iconView.setVisibility(dVisibility_category);
            TextViewBindingAdapter.setText(this.titleText, titleString);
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
        // Ids other than 5 return false and leave the flags as they are.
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
     * invalidateAll() cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
