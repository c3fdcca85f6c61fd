/*
 * Declares the data-binding base for dialog_webview_fullscreen_search_frag, exposing the
 * swipe-to-refresh container and the web view. Inflation and binding run through ViewDataBinding
 * with the default binding component. The Impl subclass hands both views to this constructor.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.utils.CustomSwipeToRefresh;
import com.pelbetro.store.R;
import com.pelbetro.store.widget.CustomWebView;

public abstract class DialogWebviewFullscreenSearchFragBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final CustomSwipeToRefresh swipeRefresh;
    public final CustomWebView webView;

    static {
        // Zero observable local fields, matching the 0 passed to the superclass.
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogWebviewFullscreenSearchFragBinding(Object _bindingComponent, View _root,
            CustomSwipeToRefresh swipeRefresh, CustomWebView webView) {
        super(_bindingComponent, _root, 0);
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    public static DialogWebviewFullscreenSearchFragBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot passes straight through, so the library decides whether the root is
        // attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview_fullscreen_search_frag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWebviewFullscreenSearchFragBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview_fullscreen_search_frag, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWebviewFullscreenSearchFragBinding bind(View view) {
        // Used for a view that is already inflated. This layout id selects the binding the library
        // builds.
        return (DialogWebviewFullscreenSearchFragBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_webview_fullscreen_search_frag);
    }
}
