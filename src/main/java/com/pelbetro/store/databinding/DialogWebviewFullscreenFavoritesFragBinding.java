/*
 * Declares the data-binding base for dialog_webview_fullscreen_favorites_frag, exposing a
 * swipe-to-refresh container and a web view. Its factories go through ViewDataBinding with the
 * default binding component. The Impl subclass fills both fields through the constructor.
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

public abstract class DialogWebviewFullscreenFavoritesFragBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final CustomSwipeToRefresh swipeRefresh;
    public final CustomWebView webView;

    static {
        // Zero tracked observable fields, the same count passed to ViewDataBinding in the
        // constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogWebviewFullscreenFavoritesFragBinding(Object _bindingComponent, View _root,
            CustomSwipeToRefresh swipeRefresh, CustomWebView webView) {
        super(_bindingComponent, _root, 0);
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    public static DialogWebviewFullscreenFavoritesFragBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Unlike the view-binding classes here, this leaves attachment to the library through
        // attachToRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview_fullscreen_favorites_frag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWebviewFullscreenFavoritesFragBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview_fullscreen_favorites_frag, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWebviewFullscreenFavoritesFragBinding bind(View view) {
        // Binds an existing view and names this layout, so the library builds the matching
        // binding.
        return (DialogWebviewFullscreenFavoritesFragBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_webview_fullscreen_favorites_frag);
    }
}
