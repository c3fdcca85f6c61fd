/*
 * Concrete binding for the custom-navigation layout. Eighteen view ids map to slots 1 to 18 of the
 * array built by mapBindings, and slot 0 is cast to ScrollView. The private constructor passes
 * thirteen slots to the parent's fields, while five labels are only cast. Pending state is the
 * flag value 2, set by the constructor and invalidateAll() and cleared by executeBindings();
 * setVariable accepts only variable id 4.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.R;
import com.pelbetro.store.utils.devOptions.PelbetroDevOptionsFragViewModel;

public class FragmentDevCustomNavigationBindingImpl extends FragmentDevCustomNavigationBinding {
    /**
     * Slots must stay in step with the constructor's casts: check_origin_events at 18 becomes the
     * first CheckBox argument, eventsCheckBox, though it is listed last here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_id_nav, 1);
        sViewsWithIds.put(R.id.editTextId, 2);
        sViewsWithIds.put(R.id.tv_url_nav, 3);
        sViewsWithIds.put(R.id.editTextUrl, 4);
        sViewsWithIds.put(R.id.tv_query_params, 5);
        sViewsWithIds.put(R.id.editTextQueryParamsKey, 6);
        sViewsWithIds.put(R.id.editTextQueryParamsValue, 7);
        sViewsWithIds.put(R.id.buttonAddQueryParams, 8);
        sViewsWithIds.put(R.id.tv_query_params_value, 9);
        sViewsWithIds.put(R.id.buttonDeleteQueryParams, 10);
        sViewsWithIds.put(R.id.tv_nav_type, 11);
        sViewsWithIds.put(R.id.spinnerNavigationType, 12);
        sViewsWithIds.put(R.id.tv_nav_open_mode, 13);
        sViewsWithIds.put(R.id.spinnerNavigationOpenMode, 14);
        sViewsWithIds.put(R.id.buttonNavigate, 15);
        sViewsWithIds.put(R.id.check_origin_online, 16);
        sViewsWithIds.put(R.id.check_origin_voodoo, 17);
        sViewsWithIds.put(R.id.check_origin_events, 18);
    }

    public FragmentDevCustomNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
        // 19 slots: slot 0 plus the eighteen in sViewsWithIds.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 19, null, sViewsWithIds));
    }

    private FragmentDevCustomNavigationBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] _views) {
        // Trace: editTextId is put at 2, so _views[2] becomes functionNameEditText, and
        // editTextUrl at 4 becomes urlEditText.
        super(bindingComponent, _root, (AppCompatButton) _views[8], (AppCompatButton) _views[10], (AppCompatButton) _views[15], (CheckBox) _views[18], (CheckBox) _views[16], (CheckBox) _views[17], (EditText) _views[2], (EditText) _views[6], (EditText) _views[7], (EditText) _views[4], (Spinner) _views[14], (Spinner) _views[12], (TextView) _views[9]);
        // Views without a field of their own, cast only to check their types
        TextView idLabel = (TextView) _views[1];
        TextView openModeLabel = (TextView) _views[13];
        TextView navigationTypeLabel = (TextView) _views[11];
        TextView queryParamsLabel = (TextView) _views[5];
        TextView urlLabel = (TextView) _views[3];
        this.dirtyFlags = -1;
        ((ScrollView) _views[0]).setTag((Object) null);
        setRootTag(_root);
        synchronized (this) {
            // The initial pending bit is 2 here. hasPendingBindings() only tests the flags for nonzero, so any bit
            // marks the binding as pending.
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
     * Returns true only for id 4, after casting the value to the view model type. A value of
     * another type for id 4 throws ClassCastException, while null passes the cast. Any other id
     * returns false and the value is ignored.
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

    /**
     * Writes the same value, 2, as the constructor, so hasPendingBindings() stays true until the
     * next executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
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
