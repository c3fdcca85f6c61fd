package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.widget.CustomWebView;

/**
 * Base binding for the checkout web view layout. It exposes only the web view and uses zero local
 * fields.
 */
public abstract class DialogWebviewFullscreenCheckoutFragBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final CustomWebView webView;

    static {
        // Must stay equal to the 0 passed to super in the constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogWebviewFullscreenCheckoutFragBinding(Object _bindingComponent, View _root,
            CustomWebView webView) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }
}
