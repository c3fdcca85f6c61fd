/*
 * Concrete binding for the force-update screen. mapBindings fills 8 slots; slots 6, 7 and 4 become
 * the parent's public views, and the rest are cast and dropped. Its state is a single dirtyFlags
 * word guarded by the object's lock: construction and invalidateAll() set it to 1 and request a
 * rebind, and executeBindings() only clears it.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelbetro.store.R;

public class ActivityForceUpdateBindingImpl extends ActivityForceUpdateBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_logo, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.llViewPager, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.btn_force_update, 6);
        sViewsWithIds.put(R.id.btn_force_step, 7);
    }

    /**
     * Starts at -1L, but the constructor overwrites it with 1L before it returns.
     */
    public long dirtyFlags = -1L;

    public ActivityForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at slot 0 and the seven mapped ids at slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ViewPager) bindings[4]
            );
        // These casts only check each unused view's type: a null slot passes, and a wrong type
        // throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        FrameLayout logoLayout = (FrameLayout) bindings[1];
        LinearLayout viewPagerLayout = (LinearLayout) bindings[3];
        ImageView logo = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Written under the lock that executeBindings() and hasPendingBindings() use, so hasPendingBindings() sees 1L until executeBindings() clears it.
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
        // Returns true for any id without keeping the value.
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
        // Nothing is observed, so this returns false.
        return false;
    }
}
