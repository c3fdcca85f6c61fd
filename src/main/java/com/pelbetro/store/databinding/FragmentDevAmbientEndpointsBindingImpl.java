/*
 * Concrete binding for the ambient-endpoints layout. The static table maps seventeen view ids to
 * slots 1 to 17 of the array that mapBindings fills, slot 0 is cast to ScrollView, and the private
 * constructor casts those slots into the parent's fields or into locals. With no variables or
 * observed fields, the flags only record whether a rebind is pending: the constructor and
 * invalidateAll() set bit 1 and call requestRebind(), and executeBindings() clears it without
 * writing any view.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class FragmentDevAmbientEndpointsBindingImpl extends FragmentDevAmbientEndpointsBinding {
    /**
     * Maps a view's resource id to its slot in the mapBindings array. Changing a slot here needs
     * the same change in the private constructor's casts, or a cast fails or a field gets the
     * wrong view.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_api, 1);
        sViewsWithIds.put(R.id.tv_endpoint, 2);
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.tv_api_url, 4);
        sViewsWithIds.put(R.id.et_API, 5);
        sViewsWithIds.put(R.id.tv_api_user_agent_custom, 6);
        sViewsWithIds.put(R.id.et_api_user_agent_custom, 7);
        sViewsWithIds.put(R.id.tv_web, 8);
        sViewsWithIds.put(R.id.tv_endpoint_url, 9);
        sViewsWithIds.put(R.id.spinnerAmbienteSite, 10);
        sViewsWithIds.put(R.id.tv_user_agent, 11);
        sViewsWithIds.put(R.id.et_user_agent, 12);
        sViewsWithIds.put(R.id.urlAmbienteSite, 13);
        sViewsWithIds.put(R.id.tv_partner, 14);
        sViewsWithIds.put(R.id.tv_partner_url, 15);
        sViewsWithIds.put(R.id.spinnerPartner, 16);
        sViewsWithIds.put(R.id.apply_amb, 17);
    }

    public FragmentDevAmbientEndpointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
        // 18 is the array length: slot 0 plus the seventeen slots of sViewsWithIds, so it must
        // exceed the largest slot, 17.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 18, null, sViewsWithIds));
    }

    private FragmentDevAmbientEndpointsBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] _views) {
        // For example, apply_amb is put at 17, so _views[17] becomes applyButton, and
        // urlAmbienteSite at 13 becomes siteUrlEditText.
        super(bindingComponent, _root, (AppCompatButton) _views[17], (EditText) _views[5], (EditText) _views[7], (EditText) _views[12], (Spinner) _views[3], (Spinner) _views[10], (Spinner) _views[16], (EditText) _views[13]);
        // Views without a field of their own, cast only to check their types
        TextView apiLabel = (TextView) _views[1];
        TextView apiUrlLabel = (TextView) _views[4];
        TextView apiUserAgentLabel = (TextView) _views[6];
        TextView endpointLabel = (TextView) _views[2];
        TextView endpointUrlLabel = (TextView) _views[9];
        TextView partnerLabel = (TextView) _views[14];
        TextView partnerUrlLabel = (TextView) _views[15];
        TextView userAgentLabel = (TextView) _views[11];
        TextView webLabel = (TextView) _views[8];
        this.dirtyFlags = -1;
        ((ScrollView) _views[0]).setTag((Object) null);
        setRootTag(_root);
        synchronized (this) {
            // One pending bit, so hasPendingBindings() reports true until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clears all pending bits under the same lock that hasPendingBindings() reads them with.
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
