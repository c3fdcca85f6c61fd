/*
 * Concrete binding for the search web-view dialog. The constructor takes a five-slot array from
 * mapBindings and passes the swipe container and web view up. It type-checks the loading views,
 * tags the root with this binding and marks a rebind pending. executeBindings only clears the
 * lock-guarded flag, hasPendingBindings reads it, and setVariable recognises only id 4.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.R;
import com.pelbetro.store.utils.CustomSwipeToRefresh;
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFragSeacrhViewModel;
import com.pelbetro.store.widget.CustomWebView;

public class DialogWebviewFullscreenSearchFragBindingImpl extends DialogWebviewFullscreenSearchFragBinding {


    /**
     * Every bit is set at first. The constructor narrows it to 2, and executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    /**
     * The registered ids fill slots 1 to 4. Slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_loading_webview_fullscreen_search_frag, 1);
        sViewsWithIds.put(R.id.animated_image_webview_fullscreen_search_frag, 2);
        sViewsWithIds.put(R.id.swipeRefreshSearchFull, 3);
        sViewsWithIds.put(R.id.webviewFullGenericSearchFrag, 4);
    }

    public DialogWebviewFullscreenSearchFragBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5 covers the root and the four mapped views read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogWebviewFullscreenSearchFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CustomSwipeToRefresh) bindings[3],
                (CustomWebView) bindings[4]
        );
        // Views without a field are still checked for their expected type.
        ImageView animatedImage = (ImageView) bindings[2];
        LinearLayout loadingLayout = (LinearLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag runs after the root's own tag is cleared and stores this binding on the root
        // view.
        setRootTag(root);
        // Same lock as executeBindings() and hasPendingBindings(), so a long write is never seen half-done.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Schedules executeBindings. hasPendingBindings returns true until it has run.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values are set here. Clearing the flag is the only effect.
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
        // Defaults to true and becomes false for any id other than 4.
        boolean variableSet = true;

        if (4 == variableId) {
            // The view model is only type-checked; no value of it is bound.
            PelbetroFullScreenWebViewFragSeacrhViewModel viewModel = (PelbetroFullScreenWebViewFragSeacrhViewModel) variable;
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
        // Re-marks pending work and requests a rebind, as the constructor does.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
