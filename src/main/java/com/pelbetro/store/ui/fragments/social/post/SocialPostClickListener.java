/*
 * Click listener that turns a tap into a back press on its SocialPostFragment. Case 0 and the
 * default both call onBackPressed, so every classId gives the same result, including negative
 * ones.
 */
package com.pelbetro.store.ui.fragments.social.post;

import android.view.View;

public final class SocialPostClickListener implements View.OnClickListener {
    public final int classId;
    public final SocialPostFragment fragment;

    public SocialPostClickListener(SocialPostFragment socialPostFragment, int i) {
        this.classId = i;
        this.fragment = socialPostFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        SocialPostFragment socialPostFragment = this.fragment;
        switch (i) {
            case 0:
                socialPostFragment.onBackPressed();
                return;
            default:
                socialPostFragment.onBackPressed();
                return;
        }
    }
}
