/*
 * Runnable that calls one SocialProfileFragment method picked by classId. Id 0 pauses all videos
 * and 1 calls schedulePauseVideos. Id 2 calls updateLikesAfterBackPostDetail. Any other id, such
 * as 3 or -1, resumes videos.
 */
package com.pelbetro.store.ui.fragments.social.profile;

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
                socialProfileFragment.pauseAllVideos();
                return;
            case 1:
                socialProfileFragment.schedulePauseVideos();
                return;
            case 2:
                socialProfileFragment.updateLikesAfterBackPostDetail();
                return;
            default:
                socialProfileFragment.resumeVideos();
                return;
        }
    }
}
