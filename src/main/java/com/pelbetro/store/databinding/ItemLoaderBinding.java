/*
 * A ViewBinding whose getRoot returns null; it holds no views or state.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemLoaderBinding implements ViewBinding
{
    @Override
    public final View getRoot() {
        return null;
    }
}
