/*
 * Base for a menu row with no bound views; its constructor reorders its arguments into
 * ViewDataBinding's (component, root, count) form.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuBodyEmptyBinding extends ViewDataBinding
{
    public ItemMenuBodyEmptyBinding(final View view, final int n, final Object o) {
        super(o, view, n);
    }
}
