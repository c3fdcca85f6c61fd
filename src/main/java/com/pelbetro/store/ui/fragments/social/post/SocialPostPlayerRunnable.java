/*
 * Runnable that drives a media3 Player. classId 0 stops the player and then releases it, which
 * ends its use. Any other id prepares it and sets playWhenReady, so playback starts once it is
 * ready.
 */
package com.pelbetro.store.ui.fragments.social.post;

import androidx.media3.common.Player;

public final class SocialPostPlayerRunnable implements Runnable {
    public final int classId;
    public final Player player;

    public SocialPostPlayerRunnable(Player player, int i) {
        this.classId = i;
        this.player = player;
    }

    @Override
    public final void run() {
        int i = this.classId;
        Player player = this.player;
        switch (i) {
            case 0:
                player.stop();
                player.release();
                return;
            default:
                player.prepare();
                player.setPlayWhenReady(true);
                return;
        }
    }
}
