/*
 * A click listener that carries only an int type code and routes onClick through a switch on it.
 * Codes 0 to 11 call handleClick, whose body is empty, and any other code returns at once. In
 * every case a click is consumed without touching the view or any other state.
 */
package com.pelbetro.store.ui.fragments.categories;

import android.view.View;

import com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragment;
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment;
import com.pelbetro.store.ui.fragments.favorites.FavouritesFragment;
import com.pelbetro.store.ui.fragments.home.HomeFragment;
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragment;
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragment;
import com.pelbetro.store.ui.fragments.mypack.MyPackFragment;
import com.pelbetro.store.ui.fragments.news.NewInFragment;
import com.pelbetro.store.ui.fragments.social.post.SocialPostFragment;
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragment;

// Shared click listener whose type selects which fragment handles the click.
public final class CategoriesClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. It is fixed at construction and is the only state the
     * listener holds, since no fragment or view is stored.
     */
    public final int type;

    public CategoriesClickListener(int type) {
        this.type = type;
    }

    /**
     * Receives the clicked view but does nothing with it, so calling it has no effect.
     */
    private final void handleClick(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                handleClick(view);
                return;
            case 1:
                handleClick(view);
                return;
            case 2:
                handleClick(view);
                return;
            case 3:
                handleClick(view);
                return;
            case 4:
                handleClick(view);
                return;
            case 5:
                handleClick(view);
                return;
            case 6:
                handleClick(view);
                return;
            case 7:
                handleClick(view);
                return;
            case 8:
                handleClick(view);
                return;
            case 9:
                handleClick(view);
                return;
            case 10:
                handleClick(view);
                return;
            case 11:
                handleClick(view);
                return;
            // Codes below 0 or above 11 skip handleClick. Because handleClick is empty, the
            // outcome matches the numbered cases.
            default:
                return;
        }
    }
}
