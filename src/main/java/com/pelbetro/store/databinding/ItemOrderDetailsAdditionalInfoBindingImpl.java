/*
 * Binds one AddtionalInfoItemListViewModel to the button, icon and text views of
 * ItemOrderDetailsAdditionalInfoBinding. mapBindings fills six slots: slot 5 is found through
 * sViewsWithIds and slots 0 to 4 through binding tags, and slots 0 to 4 become the base class
 * fields. setVariable and invalidateAll record changes as bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes the bits, reads all view model getters together and
 * writes every view.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.pelbetro.store.R;

/**
 * The inflating constructor looks the views up and requests the first bind; built from
 * ready-made views nothing is bound until setVariable is called.
 */
public class ItemOrderDetailsAdditionalInfoBindingImpl extends ItemOrderDetailsAdditionalInfoBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout5, 5);
    }
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; executeBindings tests both
     * with the mask 0x3 and treats them alike.
     */
    public long mDirtyFlags;


    public ItemOrderDetailsAdditionalInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemOrderDetailsAdditionalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (AppCompatButton) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // views without a field of their own, cast only to check their types
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        ((AppCompatButton) bindings[4]).setTag(null);
        ((ImageView) bindings[3]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        // Runs after the setTag(null) calls have cleared the tags that mapBindings matched, and
        // stores this binding on the root view.
        setRootTag(root);
        // 0x2 makes the first pass write every view even without a view model, leaving the texts
        // null and the button at visibility 0, which is View.VISIBLE.
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemOrderDetailsAdditionalInfoBindingImpl(Object bindingComponent, View root, AppCompatButton button,
        ImageView icon, LinearLayout layout, TextView messageView, TextView titleView) {
        super(bindingComponent, root, button, icon, layout, messageView, titleView);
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
        // 5 is the binding variable id of the view model
        if (5 == variableId) {
            // Any other type throws ClassCastException; null is accepted and blanks the views on
            // the next pass.
            this.mViewModel = (com.pelbetro.store.ui.fragments.menu.orders.detail.AddtionalInfoItemListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            // Other ids change nothing and return false, which tells the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setVariable made while the views are written
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowBtnTitleAdditionalInfoViewVISIBLEViewGONE = 0;
        com.pelbetro.store.ui.fragments.menu.orders.detail.AddtionalInfoItemListViewModel viewModel = mViewModel;
        java.lang.String viewModelBtnTitleAdditionalInfo = null;
        java.lang.String viewModelUrlIcon = null;
        java.lang.String viewModelTitleAdditionalInfo = null;
        java.lang.Integer viewModelShowBtnTitleAdditionalInfo = null;
        java.lang.String viewModelMessageAdditionalInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btnTitleAdditionalInfo
                    viewModelBtnTitleAdditionalInfo = viewModel.getBtnTitleAdditionalInfo();
                    // read viewModel.urlIcon
                    viewModelUrlIcon = viewModel.getUrlIcon();
                    // read viewModel.titleAdditionalInfo
                    viewModelTitleAdditionalInfo = viewModel.getTitleAdditionalInfo();
                    // read viewModel.showBtnTitleAdditionalInfo
                    viewModelShowBtnTitleAdditionalInfo = viewModel.showBtnTitleAdditionalInfo();
                    // read viewModel.messageAdditionalInfo
                    viewModelMessageAdditionalInfo = viewModel.getMessageAdditionalInfo();
                }


                // Guards the unboxing of the Integer from showBtnTitleAdditionalInfo, so a null
                // leaves 0. The value goes straight to setVisibility, so it must be a View
                // visibility constant.
                if (viewModelShowBtnTitleAdditionalInfo != null) {
                    viewModelShowBtnTitleAdditionalInfoViewVISIBLEViewGONE = viewModelShowBtnTitleAdditionalInfo;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setVisibility(viewModelShowBtnTitleAdditionalInfoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelBtnTitleAdditionalInfo);
            // Receives null as the URL when no view model is set.
            com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesListItemViewModel.setImageViewResource(this.icon, viewModelUrlIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelMessageAdditionalInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleAdditionalInfo);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit, which loses nothing because
                // both bits lead to the same full pass.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and there is
        // never anything to handle.
        return false;
    }
}
