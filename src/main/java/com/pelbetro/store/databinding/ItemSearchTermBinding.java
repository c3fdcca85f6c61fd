/*
 * Implements ViewBinding with no views and a getRoot() that returns null.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchTermBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
