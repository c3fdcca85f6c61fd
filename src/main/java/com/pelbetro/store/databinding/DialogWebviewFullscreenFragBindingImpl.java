/*
 * Concrete binding for the full-screen web-view dialog. A four-slot array from mapBindings
 * supplies the root, loading layout, animated image and web view. The last three go to the base
 * class in the order image, layout, web view. A lock-guarded flag tracks pending work: it is set
 * to 2 on construction and by invalidateAll, and cleared by executeBindings.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.R;
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFragCategoriesViewModel;
import com.pelbetro.store.widget.CustomWebView;

public class DialogWebviewFullscreenFragBindingImpl extends DialogWebviewFullscreenFragBinding {


    /**
     * Starts with all bits set, is narrowed to 2 by the constructor, and becomes 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    /**
     * The registered ids map to slots 1 to 3. Slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_loading_webview_fullscreen_frag, 1);
        sViewsWithIds.put(R.id.animated_image_webview_fullscreen_frag, 2);
        sViewsWithIds.put(R.id.webviewFullGenericFrag, 3);
    }

    public DialogWebviewFullscreenFragBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogWebviewFullscreenFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (LinearLayout) bindings[1],
                (CustomWebView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Lock shared with executeBindings() and hasPendingBindings() so the long flag is never torn.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset. No view is updated here.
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
        boolean variableSet = true;

        // Only id 4 is accepted. Any other id makes setVariable return false.
        if (4 == variableId) {
            // The view model is only type-checked; no value of it is bound.
            PelbetroFullScreenWebViewFragCategoriesViewModel viewModel = (PelbetroFullScreenWebViewFragCategoriesViewModel) variable;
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
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }
}
