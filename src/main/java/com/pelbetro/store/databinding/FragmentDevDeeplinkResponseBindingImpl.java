/*
 * Concrete binding for the deeplink-response layout. Fourteen ids map to slots 1 to 14 of the
 * mapBindings array, and slot 0 is cast to ScrollView. Twelve slots go to the parent constructor,
 * while two labels are only cast. With no variables and no observed fields, the class only tracks
 * one pending bit, set by the constructor and invalidateAll() and cleared by executeBindings().
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.R;

public class FragmentDevDeeplinkResponseBindingImpl extends FragmentDevDeeplinkResponseBinding {
    /**
     * tv_api_url and tv_web also appear in the ambient-endpoints table at other slots. Each table
     * is read only by its own class's constructor, so the slots do not clash.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_api_url, 1);
        sViewsWithIds.put(R.id.et_url, 2);
        sViewsWithIds.put(R.id.tv_deeplink_response, 3);
        sViewsWithIds.put(R.id.button_load_deeplink, 4);
        sViewsWithIds.put(R.id.button_open_deeplink, 5);
        sViewsWithIds.put(R.id.tv_web, 6);
        sViewsWithIds.put(R.id.navCategory, 7);
        sViewsWithIds.put(R.id.navUrlModal, 8);
        sViewsWithIds.put(R.id.navUrlExternal, 9);
        sViewsWithIds.put(R.id.navUrlPart, 10);
        sViewsWithIds.put(R.id.navProduct, 11);
        sViewsWithIds.put(R.id.force403, 12);
        sViewsWithIds.put(R.id.force428, 13);
        sViewsWithIds.put(R.id.new_user, 14);
    }

    public FragmentDevDeeplinkResponseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
        // 15 slots: slot 0 plus slots 1 to 14.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 15, null, sViewsWithIds));
    }

    private FragmentDevDeeplinkResponseBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] _views) {
        // navUrlExternal at 9 is cast before navUrlModal at 8 because the parent takes
        // navUrlExternalButton first.
        super(bindingComponent, _root, (AppCompatButton) _views[4], (AppCompatButton) _views[5], (EditText) _views[2], (AppCompatButton) _views[12], (AppCompatButton) _views[13], (AppCompatButton) _views[7], (AppCompatButton) _views[11], (AppCompatButton) _views[9], (AppCompatButton) _views[8], (AppCompatButton) _views[10], (AppCompatButton) _views[14], (TextView) _views[3]);
        // Views without a field of their own, cast only to check their types
        TextView apiUrlLabel = (TextView) _views[1];
        TextView webLabel = (TextView) _views[6];
        this.dirtyFlags = -1;
        ((ScrollView) _views[0]).setTag((Object) null);
        setRootTag(_root);
        synchronized (this) {
            // One pending bit, cleared only by executeBindings().
            this.dirtyFlags = 1L;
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
     * Stores nothing and reports true for any id and value.
     */
    @Override
    public final boolean setVariable(int i, Object object) {
        return true;
    }

    /**
     * Sets the same single bit as the constructor and asks for a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every change, matching the 0 observed fields given to the parent.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
