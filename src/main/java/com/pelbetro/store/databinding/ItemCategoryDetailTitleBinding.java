/*
 * A ViewBinding implementation whose one member, getRoot(), returns null.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryDetailTitleBinding implements ViewBinding {


    @Override
    public final View getRoot() {
        return null;
    }
}
