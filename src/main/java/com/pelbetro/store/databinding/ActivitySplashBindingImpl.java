/*
 * Concrete splash binding. mapBindings fills 2 slots, the root LinearLayout at 0 and fl_logo at 1,
 * and neither is kept in a field. dirtyFlags is 2 while a rebind is pending and 0 after
 * executeBindings(). setVariable() takes only id 4, casting the value to SplashViewModel.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.activities.splash.SplashViewModel;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_logo, 1);
    }

    public long dirtyFlags = -1L;

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so onFieldChange() has nothing to report.
        super(root, 0, bindingComponent);
        // Only a type check; the FrameLayout is not kept.
        FrameLayout logoLayout = (FrameLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Written under the shared lock; hasPendingBindings() reports true from here until executeBindings() runs.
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
        // Id 4 must carry a SplashViewModel or the cast throws, and the value is not stored; other
        // ids return false.
        switch (localFieldId) {
            case 4 :
                SplashViewModel viewModel = (SplashViewModel) variable;
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Matches the constructor's value, so pending state looks the same as on a new
                // binding.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
