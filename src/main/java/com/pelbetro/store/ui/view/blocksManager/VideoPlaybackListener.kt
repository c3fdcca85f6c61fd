/*
 * Player listener that keeps a PlayerView hidden until its player is actually playing, then shows
 * it. It hides the view again on buffering, at the end of playback or on an error. tag only labels
 * log lines.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import timber.log.Timber

class VideoPlaybackListener(private val playerView: PlayerView, private val tag: String): Player.Listener {

    /**
     * Order matters: READY first hides the view, and the next check shows it again only if the
     * player is playing, so a ready but paused player stays GONE.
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
            Timber.d("player ISPLAYING ${tag}")
        }
        if (playbackState == Player.STATE_ENDED && playerView.player != null) {
            Timber.d("View hide $playerView ${playerView.id}")
            playerView.visibility = View.GONE
        }
    }

    /**
     * Covers playback that starts after READY was reported: READY with isPlaying false hid the
     * view, and this callback shows it once playing begins.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying && playerView.player?.playbackState == Player.STATE_READY) {
            Timber.d("View show $playerView ${playerView.id}")
            playerView.visibility = View.VISIBLE
        }
    }

    /**
     * Any playback error hides the view, leaving whatever lies behind it visible.
     */
    override fun onPlayerError(error: PlaybackException) {
        Timber.d("View hide $playerView ${playerView.id}")
        playerView.visibility = View.GONE
    }

}
