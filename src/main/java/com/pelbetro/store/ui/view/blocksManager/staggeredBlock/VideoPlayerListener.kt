/*
 * Keeps a media3 PlayerView hidden unless its attached player is actually playing, reacting to
 * playback state changes and to errors.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import timber.log.Timber

class VideoPlayerListener(val playerView: PlayerView, val videoUrl: String): Player.Listener {
    /**
     * The checks run in sequence, so STATE_READY first hides the view and then shows it again only
     * if the player is playing. READY while paused ends GONE, and READY while playing ends
     * VISIBLE. BUFFERING and ENDED hide the view only when a player is attached.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_BUFFERING && playerView.player != null) {
            Timber.d("View hide $playerView ${playerView.id}")
            playerView.visibility = View.GONE
        }
        if (playbackState == Player.STATE_READY) {
            Timber.d("View hide $playerView ${playerView.id}")
            playerView.visibility = View.GONE
        }
        if (playbackState == Player.STATE_READY && playerView.player != null && playerView.player!!.isPlaying) {
            Timber.d("View show $playerView ${playerView.id}")
            playerView.visibility = View.VISIBLE
            Timber.d("player ISPLAYING $videoUrl")
        }
        if (playbackState == Player.STATE_ENDED && playerView.player != null) {
            Timber.d("View hide $playerView ${playerView.id}")
            playerView.visibility = View.GONE
        }
    }

    /**
     * Any playback error hides the view; the player itself is not released or changed here.
     */
    override fun onPlayerError(error: PlaybackException) {
        Timber.d("View hide $playerView ${playerView.id}")
        playerView.visibility = View.GONE
    }
}
