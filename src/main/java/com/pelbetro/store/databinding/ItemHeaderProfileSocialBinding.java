/*
 * Implements ViewBinding while holding no views; getRoot() returns null.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemHeaderProfileSocialBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
