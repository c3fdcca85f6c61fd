/*
 * Binds an order row from its view model. The constructor pulls eight views out of the mapped
 * layout, three into the base fields and four into its own, clears their tags and leaves the
 * refresh bit pending. setVariable replaces the view model and sets bit 0x1. executeBindings reads
 * all six values when either bit is set and writes them in one step. The status color drives both
 * the color strip and the status card, so the two show the same color after each pass.
 */
package com.pelbetro.store.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.menu.orders.OrdersListItemViewModel;

public class ItemMenuOrdersBindingImpl extends ItemMenuOrdersBinding  {

    /**
     * Views this row binds that the base type does not expose; each one is set once in the
     * constructor.
     */
    public final View statusColorView;
    public final TextView dateView;
    public final TextView totalView;
    public final CardView statusCardView;

    public ItemMenuOrdersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, filled from tagged views only: the root at 0, then the bound views at 1 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private ItemMenuOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.dateDayView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        // Slots 1, 3, 5 and 7 go to this class's own fields; slots 2, 4 and 6 went to the base
        // constructor above.
        this.statusColorView = (View) bindings[1];
        this.statusColorView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.totalView = (TextView) bindings[5];
        this.totalView.setTag(null);
        this.statusCardView = (CardView) bindings[7];
        this.statusCardView.setTag(null);
        this.idView.setTag(null);
        this.statusView.setTag(null);
        // Registers this binding on the root view so it can be found from there.
        setRootTag(root);
        synchronized(this) {
            // Only the initial-refresh bit is pending after construction, so the first executeBindings() pass
            // paints every view.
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
        // Any other id returns false without touching the bits.
        if (5 == variableId) {
            this.mViewModel = (OrdersListItemViewModel) variable;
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
        // Taking and clearing in one locked step means a setVariable() call during the pass
        // schedules another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStatusColor = 0;
        String viewModelDate = null;
        String viewModelId = null;
        String viewModelTotal = null;
        String viewModelDateDay = null;
        String viewModelStatus = null;
        OrdersListItemViewModel viewModel = mViewModel;

        // Every value is read only when some bit is set; for example, after setVariable() 0x1 &
        // 0x3 = 0x1. A null view model leaves the texts null and the color 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.id
                    viewModelId = viewModel.getId();
                    // read viewModel.statusColor
                    viewModelStatusColor = viewModel.getStatusColor();
                    // read viewModel.total
                    viewModelTotal = viewModel.getTotal();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.dateDay
                    viewModelDateDay = viewModel.getDateDay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateDayView, viewModelDateDay);
            // A new ColorDrawable is built on every pass; color 0 from a null view model gives a
            // transparent strip.
            this.statusColorView.setBackground(new ColorDrawable(viewModelStatusColor));
            TextViewBindingAdapter.setText(this.dateView, viewModelDate);
            TextViewBindingAdapter.setText(this.totalView, viewModelTotal);
            // Uses the same color int as the strip above.
            this.statusCardView.setCardBackgroundColor(viewModelStatusColor);
            TextViewBindingAdapter.setText(this.idView, viewModelId);
            TextViewBindingAdapter.setText(this.statusView, viewModelStatus);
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
