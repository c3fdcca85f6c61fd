package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.utils.CustomSwipeToRefresh;
import com.pelbetro.store.widget.CustomWebView;

/**
 * Base binding for the search web view layout. It exposes only the swipe-to-refresh wrapper and
 * the web view.
 */
public abstract class DialogWebviewFullscreenSearchFragBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final CustomSwipeToRefresh swipeRefresh;
    public final CustomWebView webView;

    static {
        // Zero here must match the local field count passed to super.
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogWebviewFullscreenSearchFragBinding(Object _bindingComponent, View _root,
            CustomSwipeToRefresh swipeRefresh, CustomWebView webView) {
        super(_bindingComponent, _root, 0);
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }
}
