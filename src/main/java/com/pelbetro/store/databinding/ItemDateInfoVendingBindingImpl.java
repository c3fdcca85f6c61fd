/*
 * Writes the view model's dateTitle and dateValue strings into the two text views of a card row.
 * setVariable stores the model, sets bit 0x1 and schedules a rebind. executeBindings takes and
 * clears the flags under the lock and, when bit 0x1 or 0x2 was set, rereads both strings and
 * writes both views. A null model leaves both texts null, and changes inside the model appear only
 * after another setVariable or invalidateAll.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.vending.vending.info_vending.InfoVendingListItemViewModel;

public class ItemDateInfoVendingBindingImpl extends ItemDateInfoVendingBinding  {

    public ItemDateInfoVendingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the CardView root, 1 the title view and 2 the value view, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemDateInfoVendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.dateTitleView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.dateValueView.setTag(null);
        setRootTag(root);
        // The all-ones field value is replaced by 0x2 alone, so the first executeBindings() passes the 0x3 mask
        // and writes null text before any view model is set.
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
            // Taking and zeroing the flags in one locked step keeps a setVariable that runs during
            // this pass from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateTitle = null;
        java.lang.String viewModelDateValue = null;
        com.pelbetro.store.ui.fragments.vending.vending.info_vending.InfoVendingListItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dateTitle
                    viewModelDateTitle = viewModel.getDateTitle();
                    // read viewModel.dateValue
                    viewModelDateValue = viewModel.getDateValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the content is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTitleView, viewModelDateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateValueView, viewModelDateValue);
        }
    }
    // dirty bits: 0x1 view model changed, 0x2 initial bind requested by the constructor
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the next pass rewrites both views even with no
                // model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
