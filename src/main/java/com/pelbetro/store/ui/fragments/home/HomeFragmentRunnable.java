package com.pelbetro.store.ui.fragments.home;

/** Runs one of the home fragment's callbacks, chosen by kind. */
public final class HomeFragmentRunnable
implements Runnable {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentRunnable(HomeFragment homeFragment, int n) {
        this.kind = n;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        // Kinds 0 to 8 have their own callbacks; 9 and every value outside 0 to 8 fall through to
        // refreshBlocks. Similar names differ by number, such as runEndLoadingNow (2) and
        // runEndLoading (5), so check the number when adding a caller.
        switch (this.kind) {
            case 0: {
                HomeFragment.stopRefreshing(this.fragment);
                return;
            }
            case 1: {
                HomeFragment.updateBlocksOnResume(this.fragment);
                return;
            }
            case 2: {
                HomeFragment.runEndLoadingNow(this.fragment);
                return;
            }
            case 3: {
                HomeFragment.showRefreshHideLoadingEnd(this.fragment);
                return;
            }
            case 4: {
                HomeFragment.showLoadingView(this.fragment);
                return;
            }
            case 5: {
                HomeFragment.runEndLoading(this.fragment);
                return;
            }
            case 6: {
                HomeFragment.showLoadingOnPause(this.fragment);
                return;
            }
            case 7: {
                HomeFragment.refreshBlocksAdapter(this.fragment);
                return;
            }
            case 8: {
                HomeFragment.showRefreshHideLoading(this.fragment);
                return;
            }
            default: 
        }
        HomeFragment.refreshBlocks(this.fragment);
    }
}
