/*
 * Concrete binding for the error screen. The public constructor has mapBindings collect 11 views
 * from the root, one per slot listed in sViewsWithIds plus slot 0 for the root, and the private
 * constructor hands three of them to the parent's fields. dirtyFlags holds the pending work:
 * construction and invalidateAll() set it to 1 and call requestRebind(), and executeBindings()
 * zeroes it. No variables are bound, so executeBindings() does nothing else.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbetro.store.R;
import com.pelbetro.store.widget.ResizableTextView;

public class ActivityErrorBindingImpl extends ActivityErrorBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings returns; slot 0 is left for
     * the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.shadow_toolbar, 3);
        sViewsWithIds.put(R.id.logo_toolbar, 4);
        sViewsWithIds.put(R.id.ll_error, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.resizableTextView, 7);
        sViewsWithIds.put(R.id.subTitle, 8);
        sViewsWithIds.put(R.id.uid_device, 9);
        sViewsWithIds.put(R.id.btn_try_again, 10);
    }

    /**
     * Starts at 0, and any nonzero value makes hasPendingBindings() return true; this class reads
     * and writes it only inside synchronized(this).
     */
    public long dirtyFlags;

    public ActivityErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at slot 0 plus the ten ids at slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    /**
     * Slot 10 is btn_try_again, 5 ll_error and 8 subTitle, as sViewsWithIds gives them.
     */
    private ActivityErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (AppCompatButton) bindings[10], (ConstraintLayout) bindings[5], (TextView) bindings[8]);
        // views without a field of their own, cast only to check their types
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        Toolbar toolbar = (Toolbar) bindings[2];
        LinearLayout shadowToolbar = (LinearLayout) bindings[3];
        ImageView logoToolbar = (ImageView) bindings[4];
        CardView icon = (CardView) bindings[6];
        ResizableTextView resizableTextView = (ResizableTextView) bindings[7];
        TextView uidDevice = (TextView) bindings[9];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so the binding can be looked up from the view later.
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings() rather than running it now, so dirtyFlags stays 1 until that
        // pass.
        requestRebind();
    }

    public ActivityErrorBindingImpl(Object bindingComponent, View root, AppCompatButton btnTryAgain,
            ConstraintLayout llError, TextView subTitle) {
        super(bindingComponent, root, btnTryAgain, llError, subTitle);
    }

    /**
     * Clears every dirty bit under the same lock that hasPendingBindings() reads with.
     */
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
        // Accepts any id and returns true without storing the value, because this binding has no
        // variables to update.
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
        // No observable fields are registered (local field count 0), so no change ever marks this
        // binding dirty.
        return false;
    }
}
