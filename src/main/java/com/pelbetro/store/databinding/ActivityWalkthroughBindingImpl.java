/*
 * Concrete binding for the walkthrough screen. mapBindings fills 6 slots: the RelativeLayout root
 * at 0 and five ids at 1 to 5. Slots 4, 3 and 5 become the parent's indicator, pager and finish
 * text, and slots 1 and 2 are only cast. dirtyFlags, under the object's lock, is set to 1 on
 * construction and by invalidateAll(), each followed by requestRebind(), and executeBindings()
 * clears it without updating any view.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelbetro.store.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class ActivityWalkthroughBindingImpl extends ActivityWalkthroughBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_logo, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.indicator_view_pager, 4);
        sViewsWithIds.put(R.id.walkthrough_finish_bottom, 5);
    }

    public long dirtyFlags = -1L;

    public ActivityWalkthroughBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: one for the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityWalkthroughBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ScrollingPagerIndicator) bindings[4]
            , (ViewPager) bindings[3]
            , (TextView) bindings[5]
            );
        LinearLayout logoLayout = (LinearLayout) bindings[1];
        // Cast as AppCompatImageView, so a view of another type in this slot throws
        // ClassCastException.
        AppCompatImageView logo = (AppCompatImageView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the initial -1L with 1L under the lock that executeBindings() and hasPendingBindings() share.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Zeroes every bit, so hasPendingBindings() then returns false.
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
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Puts the binding back in its post-construction state; the next line schedules
                // the rebind.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this returns false.
        return false;
    }
}
