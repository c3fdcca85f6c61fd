/*
 * ViewBinding implementation with no stored views and no inflate or bind factory.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ForceUpdatePagerContentBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
