/*
 * Runnable serving two owners. Built with a MainActivity, it calls MainActivity.onHandlerResult
 * with both stored ints; built with a SocialProfileFragment, it calls that fragment's
 * resumeVideos().
 */
package com.pelbetro.store.ui.activities.mainActivity;

import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragment;

public final class MainActivityProfileRunnable implements Runnable {
    // 0 targets a MainActivity, anything else a SocialProfileFragment.
    public final int kind;
    public final int first;
    public final int second;
    public final Object target;

    /**
     * The overload is picked by argument types: the (int, int, fragment) form fixes kind to 1.
     */
    public MainActivityProfileRunnable(int i, int i2, SocialProfileFragment socialProfileFragment) {
        this.kind = 1;
        this.first = i;
        this.second = i2;
        this.target = socialProfileFragment;
    }

    /**
     * The (int, activity, int) form fixes kind to 0. The ints keep their order, so first is the
     * leading argument and second the trailing one.
     */
    public MainActivityProfileRunnable(int i, MainActivity mainActivity, int i2) {
        this.kind = 0;
        this.first = i;
        this.target = mainActivity;
        this.second = i2;
    }

    @Override
    public final void run() {
        // kind is final and set only by the constructors, so each cast matches the type that was
        // stored in target.
        switch (this.kind) {
            case 0:
                MainActivity.onHandlerResult(this.first, (MainActivity) this.target, this.second);
                return;
            default:
                // The play/pause pass over the visible range, which first and second hold once
                // scrolling has settled.
                ((SocialProfileFragment) this.target).resumeVideos();
                return;
        }
    }
}
