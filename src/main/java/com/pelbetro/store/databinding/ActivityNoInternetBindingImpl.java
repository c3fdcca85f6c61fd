/*
 * Concrete binding for a screen made of a LinearLayout root and one included layout. mapBindings
 * fills 2 slots, the root at 0 and the include at 1, and the include is bound with
 * LayoutNoInternetBinding.bind() only when its slot is non-null. dirtyFlags, guarded by the
 * object's lock, is set to 1 on construction and by invalidateAll(), and cleared by
 * executeBindings().
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.R;

public class ActivityNoInternetBindingImpl extends ActivityNoInternetBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_no_internet, 1);
    }

    public long dirtyFlags = -1L;

    public ActivityNoInternetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityNoInternetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , bindings[1] != null ? LayoutNoInternetBinding.bind((View) bindings[1]) : null
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Set to 1L under the lock that executeBindings() and hasPendingBindings() share, so hasPendingBindings() returns true until executeBindings() runs.
        synchronized(this) {
            dirtyFlags = 1L;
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
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed.
        return false;
    }
}
