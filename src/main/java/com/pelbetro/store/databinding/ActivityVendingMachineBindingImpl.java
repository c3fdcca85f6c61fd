/*
 * Concrete binding for the vending-machine screen. mapBindings fills 8 slots: the root
 * LinearLayout at 0 and seven ids at 1 to 7. Slots 1, 6 and 5 go to the parent's fields, and slots
 * 2, 3, 4 and 7 are only type-checked. dirtyFlags is 2 while a rebind is pending and 0 afterwards,
 * changed under the object's lock in each method. setVariable() accepts id 4 carrying a
 * VendingMachineViewModel, which it does not keep.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineViewModel;

public class ActivityVendingMachineBindingImpl extends ActivityVendingMachineBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maskNoInternet, 1);
        sViewsWithIds.put(R.id.ll_logo, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.appBar_vending, 4);
        sViewsWithIds.put(R.id.toolbar_vending, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.fragmentContainerVending, 7);
    }

    /**
     * The -1L start value is replaced by 2L before the constructor returns.
     */
    public long dirtyFlags = -1L;

    public ActivityVendingMachineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root slot plus the seven entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityVendingMachineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[6]
            , (Toolbar) bindings[5]
            );
        AppBarLayout appBarVending = (AppBarLayout) bindings[4];
        // The fragment container is fetched only to check its type; it gets no field.
        FrameLayout fragmentContainerVending = (FrameLayout) bindings[7];
        FrameLayout logoLayout = (FrameLayout) bindings[2];
        ImageView logo = (ImageView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Set to 2L under the shared lock; hasPendingBindings() stays true until executeBindings() zeroes it.
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object variable) {
        // A wrong type for id 4 throws ClassCastException; any other id returns false, telling the
        // caller the variable is unknown here.
        switch (localFieldId) {
            case 4 :
                VendingMachineViewModel viewModel = (VendingMachineViewModel) variable;
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same 2L as the constructor.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
