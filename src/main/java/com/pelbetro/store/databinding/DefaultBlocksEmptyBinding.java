/*
 * Implements ViewBinding on its own, with no stored views and no way to look any up.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DefaultBlocksEmptyBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
