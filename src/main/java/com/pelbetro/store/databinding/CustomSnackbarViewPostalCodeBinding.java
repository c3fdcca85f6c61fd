/*
 * A ViewBinding implementation with no view fields and no inflate or bind factory.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CustomSnackbarViewPostalCodeBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
