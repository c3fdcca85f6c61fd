/*
 * Concrete binding for the dev-options layout. Seven ids map to slots 1 to 7, and slot 0 is cast
 * to ScrollView. Three label slots go to the parent's fields, while a RecyclerView and three title
 * labels are only cast. The flag value 2 marks a pending rebind from construction or
 * invalidateAll() until executeBindings() clears it, and setVariable accepts only id 4.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbetro.store.R;
import com.pelbetro.store.utils.devOptions.PelbetroDevOptionsFragViewModel;

public class FragmentDevOptionsBindingImpl extends FragmentDevOptionsBinding {
    /**
     * tv_visitor_hash_1 at 1 is only cast, while tv_visitor_hash at 2 becomes visitorHashLabel;
     * swapping these two slots would point the field at the other label.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_visitor_hash_1, 1);
        sViewsWithIds.put(R.id.tv_visitor_hash, 2);
        sViewsWithIds.put(R.id.tv_amb_api, 3);
        sViewsWithIds.put(R.id.tv_amb, 4);
        sViewsWithIds.put(R.id.tv_url_1, 5);
        sViewsWithIds.put(R.id.tv_url, 6);
        sViewsWithIds.put(R.id.menu_recyclerView, 7);
    }

    public FragmentDevOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
        // 8 slots: slot 0 plus slots 1 to 7.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 8, null, sViewsWithIds));
    }

    private FragmentDevOptionsBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] _views) {
        // Argument order follows the parent: _views[4] is tv_amb, _views[6] is tv_url and
        // _views[2] is tv_visitor_hash.
        super(bindingComponent, _root, (TextView) _views[4], (TextView) _views[6], (TextView) _views[2]);
        // Views without a field of their own, cast only to check their types
        RecyclerView menuRecyclerView = (RecyclerView) _views[7];
        TextView ambApiLabel = (TextView) _views[3];
        TextView urlTitleLabel = (TextView) _views[5];
        TextView visitorHashTitleLabel = (TextView) _views[1];
        this.dirtyFlags = -1;
        ((ScrollView) _views[0]).setTag((Object) null);
        setRootTag(_root);
        synchronized (this) {
            // The initial pending bit is 2. hasPendingBindings() stays true until executeBindings() resets the flags to 0.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Returns true only for id 4, after the cast, which throws for a value of another type; other
     * ids return false.
     */
    @Override
    public final boolean setVariable(int i, Object object) {
        boolean handled = true;
        if (4 == i) {
            PelbetroDevOptionsFragViewModel viewModel = (PelbetroDevOptionsFragViewModel) object;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every change; no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
