/*
 * Writes the view model's details string into a single text view inside a card row. setVariable
 * stores the model, sets bit 0x1 and schedules a rebind. executeBindings clears the flags under
 * the lock and, when bit 0x1 or 0x2 was set, reads details and sets the text, or null text if no
 * model is set. The model's own fields are not observed.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.vending.vending.info_vending.InfoVendingListItemViewModel;

public class ItemDetailsInfoVendingBindingImpl extends ItemDetailsInfoVendingBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps one layout id to slot 2 so that mapBindings can place that view by its id.
        sViewsWithIds.put(R.id.date_order, 2);
    }

    public ItemDetailsInfoVendingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the CardView root, 1 the details view and 2 the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemDetailsInfoVendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        this.detailsView.setTag(null);
        setRootTag(root);
        // 0x2 alone is left after the all-ones initial value, so the first executeBindings() runs through the
        // 0x3 mask even without a view model.
        synchronized(this) {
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
        // Other ids return false and leave the model untouched.
        if (5 == variableId) {
            this.mViewModel = (InfoVendingListItemViewModel) variable;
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
        synchronized(this) {
            // Clearing the flags in the same locked step as reading them keeps a concurrent
            // setVariable from being lost, because its bit and rebind request lead to another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelbetro.store.ui.fragments.vending.vending.info_vending.InfoVendingListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelDetails = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.details
                    viewModelDetails = viewModel.getDetails();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter's setText skips the write when the content is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsView, viewModelDetails);
        }
    }
    // dirty bits: 0x1 view model changed, 0x2 initial bind requested by the constructor
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, forcing the text to be rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
