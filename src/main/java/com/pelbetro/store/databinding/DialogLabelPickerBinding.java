/*
 * Implements ViewBinding with no view fields and no factory for building instances.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogLabelPickerBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
