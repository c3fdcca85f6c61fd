/*
 * Runnable that forwards to its SocialPostFragment based on classId. Id 0 calls pausePlayer, and
 * every other id, such as 1 or -1, calls playPlayer, so the id alone decides pause versus play.
 */
package com.pelbetro.store.ui.fragments.social.post;

public final class SocialPostRunnable implements Runnable {
    public final int classId;
    public final SocialPostFragment fragment;

    public SocialPostRunnable(SocialPostFragment socialPostFragment, int i) {
        this.classId = i;
        this.fragment = socialPostFragment;
    }

    @Override
    public final void run() {
        int i = this.classId;
        SocialPostFragment socialPostFragment = this.fragment;
        switch (i) {
            case 0:
                socialPostFragment.pausePlayer();
                return;
            default:
                socialPostFragment.playPlayer();
                return;
        }
    }
}
