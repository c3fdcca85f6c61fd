/*
 * Base for a menu separator row with no bound views; its constructor reorders its arguments into
 * ViewDataBinding's (component, root, count) order.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuBodySeparatorBinding extends ViewDataBinding
{
    public ItemMenuBodySeparatorBinding(final View view, final int n, final Object o) {
        super(o, view, n);
    }
}
