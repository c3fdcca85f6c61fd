/*
 * Concrete binding for the checkout web-view dialog. The constructor collects the root and one web
 * view into a two-slot array, passes the web view up and flags a pending rebind. executeBindings
 * only clears that flag, and setVariable accepts only variable id 4.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.R;
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewCheckoutFragViewModel;
import com.pelbetro.store.widget.CustomWebView;

public class DialogWebviewFullscreenCheckoutFragBindingImpl extends DialogWebviewFullscreenCheckoutFragBinding {


    /**
     * Starts with every bit set. The constructor and invalidateAll set it to 2, and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    /**
     * The one registered id maps to slot 1. Slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webviewFullGenericFragCheckout, 1);
    }

    public DialogWebviewFullscreenCheckoutFragBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus the single web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogWebviewFullscreenCheckoutFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CustomWebView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just before this call, and setRootTag then stores this binding
        // on the root.
        setRootTag(root);
        // Taken under the same lock as executeBindings() and hasPendingBindings(), so the long is never seen half-written.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Asks the library to run executeBindings later. hasPendingBindings stays true until then.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the pending flag. The views receive no values from here.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Starts true and drops to false for any id other than 4.
        boolean variableSet = true;

        if (4 == variableId) {
            // The view model is only type-checked; no value of it is bound.
            PelbetroFullScreenWebViewCheckoutFragViewModel viewModel = (PelbetroFullScreenWebViewCheckoutFragViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
