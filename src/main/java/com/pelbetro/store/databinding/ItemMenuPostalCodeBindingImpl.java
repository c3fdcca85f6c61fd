/*
 * Binds a postal-code row. The two-argument constructor maps four slots, passes the card, the
 * postal code view and the title view to the base type, and sets the refresh bit 2L. setVariable
 * stores the view model and sets 0x1. executeBindings takes and clears the bits under the lock
 * and, when either low bit is set, writes the card color and the two texts.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.menu.MenuListItemPostalCodeViewModel;

public class ItemMenuPostalCodeBindingImpl extends ItemMenuPostalCodeBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the id of the unbound image to slot 3.
        sViewsWithIds.put(R.id.imageView3, 3);
    }


    public ItemMenuPostalCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the tagged title and postal code views at 1 and 2, and the
        // id-mapped image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemMenuPostalCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as postalCodeView and slot 1 as titleView, the reverse of their slot
        // order.
        this(bindingComponent, root, (CardView) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // views without a field of their own, cast only to check their types
        ImageView imageView3 = (ImageView) bindings[3];
        ((CardView) bindings[0]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Refresh-all bit, so the first pass paints the row even when no view model is set
                // yet.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Takes ready-made views and sets no dirty bit. mDirtyFlags starts at 0, so hasPendingBindings() stays false
     * until setVariable() sets bit 0x1.
     */
    public ItemMenuPostalCodeBindingImpl(Object bindingComponent, View root, CardView cardView, TextView postalCodeView, TextView titleView) {
        super(bindingComponent, root, cardView, postalCodeView, titleView);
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
            this.mViewModel = (MenuListItemPostalCodeViewModel) variable;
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
        // Reading and clearing under the lock in one step keeps a concurrent setVariable() bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelPostalCode = null;
        int viewModelBackground = 0;
        MenuListItemPostalCodeViewModel viewModel = mViewModel;

        // A null view model leaves the background 0, which gives a transparent card, and clears
        // both texts.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.postalCode
                    viewModelPostalCode = viewModel.getPostalCode();
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(viewModelBackground);
            TextViewBindingAdapter.setText(this.postalCodeView, viewModelPostalCode);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
