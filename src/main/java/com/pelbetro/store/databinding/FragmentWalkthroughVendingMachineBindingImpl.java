/*
 * Concrete binding for the vending walkthrough layout. The constructor maps the root and four
 * id-only views into a five-slot array and passes them to the parent, then requests one rebind
 * whose only effect is to clear the dirty flags.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine.WalkthroughVendingMachineFragmentViewModel;

/**
 * Binds no variable data. Its dirty flags exist only so that hasPendingBindings() and executeBindings() follow the same protocol
 * as the other bindings.
 */
public class FragmentWalkthroughVendingMachineBindingImpl extends FragmentWalkthroughVendingMachineBinding {

    /**
     * Maps each view id to its slot; slot 0 is the root RelativeLayout, and these four take slots
     * 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPagerVending, 1);
        sViewsWithIds.put(R.id.indicator_view_pager_vending, 2);
        sViewsWithIds.put(R.id.button_skip, 3);
        sViewsWithIds.put(R.id.button_open, 4);
    }

    public FragmentWalkthroughVendingMachineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentWalkthroughVendingMachineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parent's parameter order: slot 4 is buttonOpen, 3 is
        // buttonSkip, 2 is the indicator and 1 is the ViewPager. Swapping them would bind the
        // wrong buttons or fail a cast.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Java runs field initializers after the super call and before the rest of the constructor
        // body, so this write replaces the all-ones value from the field declaration below with
        // 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (4 == variableId) {
            WalkthroughVendingMachineFragmentViewModel viewModel = (WalkthroughVendingMachineFragmentViewModel) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears every pending bit and writes no view, so after the first pass
            // hasPendingBindings returns false until invalidateAll sets 0x2 again.
            mDirtyFlags = 0L;
            return;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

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
