/*
 * Declares the data-binding base for dialog_webview_fullscreen_checkout_frag, whose only exposed
 * view is the web view. Inflation and binding go through ViewDataBinding with the default binding
 * component. The Impl subclass passes the view in through the constructor.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.R;
import com.pelbetro.store.widget.CustomWebView;

public abstract class DialogWebviewFullscreenCheckoutFragBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final CustomWebView webView;

    static {
        // No observable fields are tracked, matching the 0 passed to the superclass.
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogWebviewFullscreenCheckoutFragBinding(Object _bindingComponent, View _root,
            CustomWebView webView) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }

    public static DialogWebviewFullscreenCheckoutFragBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is handed straight to the library rather than handled here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview_fullscreen_checkout_frag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWebviewFullscreenCheckoutFragBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview_fullscreen_checkout_frag, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWebviewFullscreenCheckoutFragBinding bind(View view) {
        // Works on an already inflated view, which the library identifies by this layout's id.
        return (DialogWebviewFullscreenCheckoutFragBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_webview_fullscreen_checkout_frag);
    }
}
