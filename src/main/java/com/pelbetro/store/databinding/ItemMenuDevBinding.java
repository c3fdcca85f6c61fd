/*
 * Base binding for a row with no bound views; it passes its arguments on to ViewDataBinding in a
 * different order.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuDevBinding extends ViewDataBinding {
    public ItemMenuDevBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
