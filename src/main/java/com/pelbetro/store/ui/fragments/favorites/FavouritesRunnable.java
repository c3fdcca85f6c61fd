/*
 * Wraps one of two favourites fragment calls as a Runnable. Kind 0 runs hideLoadingShowRefresh,
 * and every other kind, negatives included, runs runEndLoading.
 */
package com.pelbetro.store.ui.fragments.favorites;

/** Runs one of the favourites fragment's callbacks, chosen by kind. */
public final class FavouritesRunnable
implements Runnable {
    public final int kind;
    public final FavouritesFragment fragment;

    public FavouritesRunnable(FavouritesFragment favouritesFragment, int n) {
        this.kind = n;
        this.fragment = favouritesFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.fragment.hideLoadingShowRefresh();
                return;
            }
            default: 
        }
        this.fragment.runEndLoading();
    }
}
