package com.pelbetro.store.ui.fragments.social.profile;

/**
 * Four fragment actions share this class. 0 pauses all videos, 1 schedules a pause, 2 updates
 * likes for visible items, and any other value plays visible videos.
 */
public final class SocialProfileRunnable implements Runnable {
    public final int classId;
    public final SocialProfileFragment fragment;

    public SocialProfileRunnable(SocialProfileFragment socialProfileFragment, int i) {
        this.classId = i;
        this.fragment = socialProfileFragment;
    }

    @Override
    public final void run() {
        int i = this.classId;
        SocialProfileFragment socialProfileFragment = this.fragment;
        switch (i) {
            case 0:
                SocialProfileFragment.pauseAllVideos(socialProfileFragment);
                return;
            case 1:
                SocialProfileFragment.schedulePauseVideos(socialProfileFragment);
                return;
            case 2:
                SocialProfileFragment.changeLikesForVisibleItems(socialProfileFragment);
                return;
            // Catches 3 and every unlisted id, including negatives.
            default:
                SocialProfileFragment.playVisibleVideos(socialProfileFragment);
                return;
        }
    }
}
