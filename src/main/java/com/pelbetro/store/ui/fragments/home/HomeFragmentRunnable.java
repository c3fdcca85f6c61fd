/*
 * Packs ten different home fragment calls into one Runnable type, so each posted task needs only
 * the fragment and a kind number.
 */
package com.pelbetro.store.ui.fragments.home;

/** Runs one of the home fragment's callbacks, chosen by kind. */
public final class HomeFragmentRunnable
implements Runnable {
    public final int kind;
    public final HomeFragment fragment;

    /**
     * The fragment is held strongly for as long as this Runnable stays queued.
     */
    public HomeFragmentRunnable(HomeFragment homeFragment, int n) {
        this.kind = n;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        // Kinds 0 through 8 each map to their own call; for example, kind 5 runs runEndLoading.
        // Kind 9, any higher value and any negative value fall past the switch to refreshBlocks.
        switch (this.kind) {
            case 0: {
                this.fragment.stopRefreshing();
                return;
            }
            case 1: {
                this.fragment.updateBlocksOnResume();
                return;
            }
            case 2: {
                this.fragment.runEndLoadingNow();
                return;
            }
            case 3: {
                this.fragment.showRefreshHideLoadingEnd();
                return;
            }
            case 4: {
                this.fragment.showLoadingView();
                return;
            }
            case 5: {
                this.fragment.runEndLoading();
                return;
            }
            case 6: {
                this.fragment.showLoadingOnPause();
                return;
            }
            case 7: {
                this.fragment.refreshBlocksAdapter();
                return;
            }
            case 8: {
                this.fragment.showRefreshHideLoading();
                return;
            }
            default: 
        }
        this.fragment.refreshBlocks();
    }
}
