/*
 * Concrete binding for the full-screen web view without refresh. The constructor reads a four-slot
 * array from mapBindings and type-checks the loading layout, image and web view without storing
 * them, since the base class has no fields for them. It then tags the root and marks a rebind
 * pending. A lock-guarded flag tracks that work: executeBindings clears it, and setVariable
 * recognises only id 4.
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

public class DialogWebviewFullscreenWithoutRefreshFragBindingImpl extends DialogWebviewFullscreenWithoutRefreshFragBinding {


    /**
     * Starts all-ones; the constructor sets 2, and executeBindings() sets 0.
     */
    public long dirtyFlags = -1L;

    /**
     * The registered ids fill slots 1 to 3. Slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_loading_webview_fullscreen_frag, 1);
        sViewsWithIds.put(R.id.animated_image_webview_fullscreen_frag, 2);
        sViewsWithIds.put(R.id.webviewFullGenericFrag, 3);
    }

    public DialogWebviewFullscreenWithoutRefreshFragBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogWebviewFullscreenWithoutRefreshFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in root, count, component order, which differs from the other bases
        // here, and the count is 0 tracked fields.
        super(root, 0, bindingComponent
        );
        // Views without a field are still checked for their expected type.
        ImageView animatedImage = (ImageView) bindings[2];
        LinearLayout loadingLayout = (LinearLayout) bindings[1];
        CustomWebView webView = (CustomWebView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Held under this lock, as in executeBindings() and hasPendingBindings(), because a long write can tear.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared. The views get no values.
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
        // Starts true; any id other than 4 turns it false.
        boolean variableSet = true;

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
        // No observed fields exist, so field changes never request a rebind.
        return false;
    }
}
