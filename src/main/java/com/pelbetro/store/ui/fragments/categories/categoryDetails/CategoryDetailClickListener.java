/*
 * Routes clicks to a CategoryDetailFragment by type code. Code 0 calls ignoreToolbarClick with the
 * view, and every other value, including negative ones, calls onToolbarNavClick, so only an exact
 * 0 selects the first handler.
 */
package com.pelbetro.store.ui.fragments.categories.categoryDetails;

import android.view.View;

// Shared click listener whose type selects the fragment's click handler.
public final class CategoryDetailClickListener implements View.OnClickListener {

    public final int type;

    public final CategoryDetailFragment fragment;

    public CategoryDetailClickListener(CategoryDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.ignoreToolbarClick(view);
                return;
            default:
                this.fragment.onToolbarNavClick(view);
                return;
        }
    }
}
