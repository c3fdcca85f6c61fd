/*
 * Binds a two-title menu row. The constructor collects the views into an array, wires the titles
 * into the base fields and leaves only the refresh bit pending. setVariable stores the view model,
 * sets bit 0x1 and asks for a rebind. executeBindings swaps the bits out under the object lock and
 * copies both titles into their views, so mDirtyFlags is the state these methods share.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.menu.MenuListTwoItemViewModel;

public class ItemMenuBodyTwoItemsBindingImpl extends ItemMenuBodyTwoItemsBinding  {

    /**
     * Maps the ids of two layouts that have no bound field to slots 3 and 4 of the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_login, 3);
        sViewsWithIds.put(R.id.ll_create, 4);
    }

    public ItemMenuBodyTwoItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings needs 5 slots: the root at 0, the two tagged title views at 1 and 2, and the
        // id-mapped layouts at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemMenuBodyTwoItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        LinearLayout createLayout = (LinearLayout) bindings[4];
        LinearLayout loginLayout = (LinearLayout) bindings[3];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings read, so the views keep no leftover markers.
        this.firstTitleView.setTag(null);
        this.secondTitleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        synchronized(this) {
            // Replaces the field's all-ones start value with the initial-refresh bit alone. The
            // first executeBindings() pass then sees 0x2 and fills both titles.
            mDirtyFlags = 0x2L;
        }
        // Schedules the first executeBindings() pass instead of running it inside the constructor.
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
        // Only the view model id is accepted; any other id returns false and leaves the dirty bits
        // untouched.
        if (5 == variableId) {
            this.mViewModel = (MenuListTwoItemViewModel) variable;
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
        // Taking and clearing the bits in one locked step means a setVariable() call made during
        // the pass sets a fresh bit and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFirstTitle = null;
        String viewModelSecondTitle = null;
        MenuListTwoItemViewModel viewModel = mViewModel;

        // Both bits lead to the same reads: 0x1 after setVariable() and 0x2 after invalidateAll()
        // each give a nonzero result with 0x3. With a null view model both titles stay null and
        // the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstTitle
                    viewModelFirstTitle = viewModel.getFirstTitle();
                    // read viewModel.secondTitle
                    viewModelSecondTitle = viewModel.getSecondTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstTitleView, viewModelFirstTitle);
            TextViewBindingAdapter.setText(this.secondTitleView, viewModelSecondTitle);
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
