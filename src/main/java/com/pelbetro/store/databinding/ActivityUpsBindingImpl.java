/*
 * Concrete binding for a screen built from a LinearLayout root, an included error layout and a
 * toolbar group. mapBindings fills 6 slots. Slot 1 is wrapped with LayoutErrorBinding.bind() when
 * present, and slots 2 to 5 are only type-checked. dirtyFlags, under the object's lock, is 1 after
 * construction or invalidateAll() and 0 after executeBindings(); no variable or field is bound.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbetro.store.R;

public class ActivityUpsBindingImpl extends ActivityUpsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_error, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.shadow_toolbar, 4);
        sViewsWithIds.put(R.id.logo_toolbar, 5);
    }

    public long dirtyFlags = -1L;

    public ActivityUpsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at slot 0 and five ids at slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityUpsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , bindings[1] != null ? LayoutErrorBinding.bind((View) bindings[1]) : null
            );
        // Unused locals; each cast throws ClassCastException if the layout puts another view type
        // in that slot.
        AppBarLayout appBar = (AppBarLayout) bindings[2];
        ImageView logoToolbar = (ImageView) bindings[5];
        LinearLayout shadowToolbar = (LinearLayout) bindings[4];
        Toolbar toolbar = (Toolbar) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 1L under the lock that executeBindings() and hasPendingBindings() use, so hasPendingBindings() returns
        // true until executeBindings() clears it.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings() for a later pass.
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
        // Returns true for every id and stores nothing.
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
        // No observables, so this returns false.
        return false;
    }
}
