/*
 * ViewBinding implementation that holds no view fields and offers no inflate or bind method.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ContentNoInternetBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
