/*
 * Implements ViewBinding without declaring any view field or any factory that builds an instance.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CustomSnackbarViewBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
