/*
 * Binds a footer row's title from its view model. The constructor maps the layout into two slots,
 * root and title, and leaves only the refresh bit set. setVariable adds bit 0x1 and asks for a
 * rebind. executeBindings takes the bits under the lock and writes the title when either of the
 * two low bits is set.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.menu.MenuListItemViewModel;

public class ItemMenuFooterBindingImpl extends ItemMenuFooterBinding  {

    public ItemMenuFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so both slots come from tagged views: the root in slot 0 and the
        // title in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemMenuFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Starts with only the initial-refresh bit, so the first executeBindings() pass paints the title.
            mDirtyFlags = 0x2L;
        }
        // Defers the first pass to requestRebind() instead of binding inside the constructor.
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
        // Any other id returns false and sets no bit.
        if (5 == variableId) {
            this.mViewModel = (MenuListItemViewModel) variable;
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
        // Reading and clearing in one locked step keeps a bit set during the pass from being lost;
        // it schedules another pass instead.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        MenuListItemViewModel viewModel = mViewModel;

        // For example, 0x1 & 0x3 = 0x1 after setVariable(). A null view model leaves the title
        // null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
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
