package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.menu.MenuListItemChangeLanguageViewModel;

/**
 * Binds background colour, country and language from MenuListItemChangeLanguageViewModel. Its only
 * mapped dirty bit is 0x1, the view model.
 */
public class ItemMenuChangeLanguageBindingImpl extends ItemMenuChangeLanguageBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_map, 3);
        sViewsWithIds.put(R.id.tv_title_country, 4);
        sViewsWithIds.put(R.id.tv_title_language, 5);
    }

    /**
     * Takes ready-made views and sets no dirty bit. mDirtyFlags starts at 0, so d() reports false
     * until n() sets bit 0x1.
     */
    public ItemMenuChangeLanguageBindingImpl(Object bindingComponent, View root, CardView cardView, TextView countryView, TextView languageView) {
        super(bindingComponent, root, cardView, countryView, languageView);
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            this.mViewModel = (MenuListItemChangeLanguageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            a();
            k();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a set during this pass is kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLanguage = null;
        String viewModelCountry = null;
        int viewModelBackground = 0;
        MenuListItemChangeLanguageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves the background at 0, a fully transparent colour int,
                // and both texts null.
                if (viewModel != null) {
                    // read viewModel.language
                    viewModelLanguage = viewModel.getLanguage();
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                    // read viewModel.country
                    viewModelCountry = viewModel.getCountry();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(viewModelBackground);
            TextViewBindingAdapter.a(this.countryView, viewModelCountry);
            TextViewBindingAdapter.a(this.languageView, viewModelLanguage);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
