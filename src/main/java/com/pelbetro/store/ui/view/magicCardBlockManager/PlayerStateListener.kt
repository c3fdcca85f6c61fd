/*
 * Shows or hides a Media3 PlayerView as its player's state changes: the view is made visible only
 * when the state is ready and the player is playing. It is hidden on ready without playback and on
 * any error, and also on buffering and end when a player was given.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import timber.log.Timber

class PlayerStateListener(val player: Player?, val playerView: PlayerView) : Player.Listener {
	/** Called when the value returned from [getPlaybackState] changes.  */
	override fun onPlaybackStateChanged(playbackState: Int) {
		// With a null player, buffering leaves the view's visibility unchanged.
		if(playbackState == Player.STATE_BUFFERING && player != null) {
			Timber.d("View hide $playerView ${playerView.id}")
			playerView.visibility= View.GONE
		}
		
		// A ready state always hides the view first, and the next check shows it again only when
		// the player is playing. A paused but ready player therefore stays hidden.
		if(playbackState == Player.STATE_READY) {
			Timber.d("View hide $playerView ${playerView.id}")
			playerView.visibility= View.GONE
		}
		
		if(playbackState == Player.STATE_READY && player != null && player.isPlaying) {
			Timber.d("View show $playerView ${playerView.id}")
			playerView.visibility= View.VISIBLE
		}
		
		if(playbackState == Player.STATE_ENDED && player != null) {
			Timber.d("View hide $playerView ${playerView.id}")
			playerView.visibility= View.GONE
		}
	}
	
	/**
	 * Any playback error hides the view, whether or not a player was given.
	 */
	override fun onPlayerError(error: PlaybackException) {
		
		Timber.d("View hide $playerView ${playerView.id}")
		playerView.visibility= View.GONE
	}
	
	
}
