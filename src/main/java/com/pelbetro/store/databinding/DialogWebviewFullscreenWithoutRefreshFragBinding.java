/*
 * Abstract data-binding base that adds no fields. It only forwards the root, the local field count
 * and the binding component to ViewDataBinding, in its own argument order.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogWebviewFullscreenWithoutRefreshFragBinding extends ViewDataBinding {


    public DialogWebviewFullscreenWithoutRefreshFragBinding(View _root, int _localFieldCount,
            Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
