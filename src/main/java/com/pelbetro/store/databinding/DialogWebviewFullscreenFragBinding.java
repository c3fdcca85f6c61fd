/*
 * Declares the data-binding base for dialog_webview_fullscreen_frag, exposing the loading
 * LinearLayout, its animated ImageView and the web view as final fields. The factories go through
 * ViewDataBinding with the default binding component. The Impl subclass passes all three views in.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.R;
import com.pelbetro.store.widget.CustomWebView;

public abstract class DialogWebviewFullscreenFragBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ImageView animatedImage;
    public final LinearLayout loadingLayout;
    public final CustomWebView webView;

    static {
        // No observable fields are tracked, and the constructor passes 0 to match.
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogWebviewFullscreenFragBinding(Object _bindingComponent, View _root,
            ImageView animatedImage, LinearLayout loadingLayout, CustomWebView webView) {
        super(_bindingComponent, _root, 0);
        this.animatedImage = animatedImage;
        this.loadingLayout = loadingLayout;
        this.webView = webView;
    }

    public static DialogWebviewFullscreenFragBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The library handles both the inflation and the optional attach to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview_fullscreen_frag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWebviewFullscreenFragBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview_fullscreen_frag, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWebviewFullscreenFragBinding bind(View view) {
        // For a view inflated elsewhere. The layout id tells the library which binding to build.
        return (DialogWebviewFullscreenFragBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_webview_fullscreen_frag);
    }
}
