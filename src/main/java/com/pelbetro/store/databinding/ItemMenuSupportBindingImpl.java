/*
 * Binds a support row. The constructor maps three tagged slots, fills the icon and title fields
 * and leaves the refresh bit pending. setVariable swaps in a view model and sets bit 0x1.
 * executeBindings takes the bits under the lock and, on either low bit, hands the icon string to
 * the view model class's static loadImage and sets the title.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.menu.help.menuSupport.MenuSupportListItemViewModel;

public class ItemMenuSupportBindingImpl extends ItemMenuSupportBinding  {

    public ItemMenuSupportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed: slots 0 to 2 are the root, the icon and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemMenuSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Registers the binding on its root view.
        setRootTag(root);
        synchronized(this) {
            // Only the initial-refresh bit is pending, so the first executeBindings() pass loads the icon and
            // sets the title.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (5 == variableId) {
            this.mViewModel = (MenuSupportListItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing in one locked step means a bit set during the pass schedules another
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelIcon = null;
        MenuSupportListItemViewModel viewModel = mViewModel;

        // For example, after invalidateAll() 0x2 & 0x3 = 0x2, so both values are read again. A
        // null view model passes a null icon string to loadImage and clears the title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // loadImage runs on every pass, whether or not the icon string changed.
            MenuSupportListItemViewModel.loadImage(this.iconView, viewModelIcon);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
