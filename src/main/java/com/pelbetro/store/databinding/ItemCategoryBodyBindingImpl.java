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

    public long mDirtyFlags = -1;

    public ItemCategoryBodyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses slot 2 for the icon and slot 1 for the title of a 3-entry array with no keyed ids.
        // Slot 0 is the root RelativeLayout.
        super(bindingComponent, root, (ImageView) ViewDataBinding.j(root, 3, null)[2], (TextView) ViewDataBinding.j(root, 3, null)[1]);
        Object[] args = ViewDataBinding.j(root, 3, null);

        this.iconView.setTag(null);

        ((RelativeLayout) args[0]).setTag(null);

        this.titleText.setTag(null);

        l(root);
        synchronized (this) {
            // Bit 2 marks the initial pass, so the first b() runs even with no model set.
            this.mDirtyFlags = 2;
        }
        k();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CategoryListItemViewModel item = this.viewModel;
        int dVisibility_category = 0;
        String titleString = null;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // getHasChilds yields a visibility value that goes straight to the icon's
                // setVisibility.
                dVisibility_category = item.getHasChilds();
                titleString = item.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // With a null item the icon gets 0 (View.VISIBLE) and the title gets null.
            this.iconView.setVisibility(dVisibility_category);
            TextViewBindingAdapter.a(this.titleText, titleString);
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // variable id 5 holds the item's view model
    @Override
    public final boolean n(int variableId, Object variable) {
        // Ids other than 5 return false and change nothing.
        boolean z = true;
        if (5 == variableId) {
            this.viewModel = (CategoryListItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            a();
            k();
        } else {
            z = false;
        }
        return z;
    }
}
