/*
 * Exposes no views: getRoot returns null, and there is no bind or inflate method.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutFooterHomepageBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
