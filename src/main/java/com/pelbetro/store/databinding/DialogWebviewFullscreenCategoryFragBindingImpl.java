/*
 * Concrete binding for the category web-view dialog. It maps the layout's tagged views into an
 * array, hands two of them to the base class, and tracks whether a rebind is pending in a
 * lock-guarded flag. The constructor marks work pending and requests a rebind. executeBindings
 * then only clears the flag, and setVariable accepts only variable id 4.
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
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFragCategoriesViewModel;
import com.pelbetro.store.widget.CustomWebView;

public class DialogWebviewFullscreenCategoryFragBindingImpl extends DialogWebviewFullscreenCategoryFragBinding {


    /**
     * Starts with every bit set. The constructor narrows it to 2, and executeBindings() clears it to 0.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is left for the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_loading_webview_fullscreen_frag, 1);
        sViewsWithIds.put(R.id.animated_image_webview_fullscreen_frag, 2);
        sViewsWithIds.put(R.id.swipeRefreshFull, 3);
        sViewsWithIds.put(R.id.webviewFullGenericFrag, 4);
    }

    public DialogWebviewFullscreenCategoryFragBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogWebviewFullscreenCategoryFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CustomSwipeToRefresh) bindings[3],
                (CustomWebView) bindings[4]
        );
        // Views without a field are still checked for their expected type.
        ImageView animatedImage = (ImageView) bindings[2];
        LinearLayout loadingLayout = (LinearLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared on the line before, then setRootTag stores this binding on the
        // root so it can later be looked up from that view.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Schedules executeBindings. Until it runs, hasPendingBindings reports true because the
        // flag is 2.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag to 0 is the only effect. No values are pushed into the views here.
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
        // Returns true only for variable id 4. Any other id returns false and the value is
        // ignored.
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
        // With no observed fields, a change never triggers a rebind.
        return false;
    }
}
