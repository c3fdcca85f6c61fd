/*
 * Click listener that turns a tap into a back press on its SocialProfileFragment. Both case 0 and
 * the default call onBackPressed, so the classId given at construction has no effect on the
 * outcome.
 */
package com.pelbetro.store.ui.fragments.social.profile;

import android.view.View;

public final class SocialProfileClickListener implements View.OnClickListener {
    public final int classId;
    public final SocialProfileFragment fragment;

    public SocialProfileClickListener(SocialProfileFragment socialProfileFragment, int i) {
        this.classId = i;
        this.fragment = socialProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        SocialProfileFragment socialProfileFragment = this.fragment;
        switch (i) {
            case 0:
                socialProfileFragment.onBackPressed();
                return;
            default:
                socialProfileFragment.onBackPressed();
                return;
        }
    }
}
