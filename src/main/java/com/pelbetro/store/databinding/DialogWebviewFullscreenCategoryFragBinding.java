/*
 * Declares the data-binding base for dialog_webview_fullscreen_category_frag, exposing the
 * swipe-to-refresh container and the web view as final fields. The static factories inflate or
 * bind through ViewDataBinding with the default binding component. The Impl subclass passes both
 * views in through the constructor.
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

public abstract class DialogWebviewFullscreenCategoryFragBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final CustomSwipeToRefresh swipeRefresh;
    public final CustomWebView webView;

    static {
        // Zero observable local fields, matching the 0 that the constructor passes to
        // ViewDataBinding.
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogWebviewFullscreenCategoryFragBinding(Object _bindingComponent, View _root,
            CustomSwipeToRefresh swipeRefresh, CustomWebView webView) {
        super(_bindingComponent, _root, 0);
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    /**
     * attachToRoot is forwarded as it is, unlike the view-binding classes here that add the root
     * by hand.
     */
    public static DialogWebviewFullscreenCategoryFragBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview_fullscreen_category_frag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWebviewFullscreenCategoryFragBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview_fullscreen_category_frag, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated elsewhere. The layout id passed alongside tells
     * ViewDataBinding which binding to build for it.
     */
    public static DialogWebviewFullscreenCategoryFragBinding bind(View view) {
        return (DialogWebviewFullscreenCategoryFragBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_webview_fullscreen_category_frag);
    }
}
