package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbetro.store.R;

public class ActivityErrorBindingImpl extends ActivityErrorBinding {

    /**
     * Maps each view id to a fixed slot index, 1 through 10. No id maps to slot 0.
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
     * Starts at 0 here and the constructor never sets it, so d() returns false until some bit is
     * set.
     */
    public long dirtyFlags;

    public ActivityErrorBindingImpl(Object bindingComponent, View root, AppCompatButton btnTryAgain,
            ConstraintLayout llError, TextView subTitle) {
        super(bindingComponent, root, btnTryAgain, llError, subTitle);
    }

    /**
     * Clears every dirty bit under the same lock that d() reads with.
     */
    @Override
    public final void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, Object variable) {
        return true;
    }

}
