/*
 * Supplies data-binding values and adapters for one post block in a social profile list. The
 * getters read a SocialBlock: the title is its id as trimmed text, and the image and video links
 * come from the first media entry whose shape is "VERTICAL", or an empty string. The companion
 * adapters receive those strings from the layout. One loads the image with Glide. The other builds
 * a muted, looping ExoPlayer for the video and shows or hides the PlayerView from the player's
 * state callbacks.
 */
package com.pelbetro.store.ui.fragments.social.profile

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.media3.common.BasePlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.social.post.list.SocialBlock
import timber.log.Timber

/**
 * In this class we are configuring the view for each post block of the social profile.
 * In this case we get the image and the video of the post and show its title.
 */


class BlockItemListPostViewModel(val context: Context, val item: SocialBlock) {

    /**
     * Built from the block's id, not from a name.
     */
    val title: String
        get() = item.id.toString().trim()
    val urlImagePost : String
        get() {
            // A null media list, no VERTICAL entry or a null assetLink all give ""; for media
            // shaped [HORIZONTAL, VERTICAL] the second entry's assetLink is used.
            return item.media?.filter { it.shape == "VERTICAL" }?.firstOrNull()?.assetLink ?: ""
        }
    val urlVideoPost : String
        get() {
            // Uses the same VERTICAL pick as urlImagePost, so the image and the video come from
            // one media entry.
            return item.media?.filter { it.shape == "VERTICAL" }?.firstOrNull()?.video ?: ""
        }

    companion object {
        @BindingAdapter("socialImagepost")
        @JvmStatic
        fun loadImagepost(view: ImageView, image: String?) {
            // Caches both the source and the resized image on disk, and shows the white background
            // drawable if loading fails.
            val requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).error(R.drawable.background_white)
            // A null image starts no request, so the view keeps whatever it showed before.
            image?.let {
                Glide.with(view).load(it).error(R.drawable.background_white).apply(requestOptions).into(view)
            }
        }

        @BindingAdapter("socialVideopost")
        @JvmStatic
        @OptIn(UnstableApi::class)
        fun loadVideo(view: PlayerView, urlVideo: String?){
            // A null or empty URL creates no player and leaves the view without one.
            view.player?.release()
            // Releasing and clearing the current player first keeps a rebound view from holding on
            // to the previous post's player.
            view.player = null
            if(urlVideo != null && urlVideo != ""){
                Timber.d("###video $urlVideo")
                // Hides the playback controls so the clip plays without user controls.
                view.useController = false
                val mediaItem = MediaItem.fromUri(Uri.parse(urlVideo))
                view.player?.release()
                val player = ExoPlayer.Builder(view.context).build()
                view.player = player

                // The view is only shown while the video is actually playing
                player.addListener(object : Player.Listener {

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_BUFFERING) {
                            if(view.player != null) {
                                Timber.d("View hide " + view + " " + view.id)
                                view.visibility = View.GONE
                            }
                        }
                        // A READY state hides the view first, and the next check shows it again
                        // only if the player already reports isPlaying at that moment.
                        if (playbackState == Player.STATE_READY){
                            Timber.d("View hide " + view + " " + view.id)

                            view.visibility = View.GONE
                        }
                        if (playbackState == Player.STATE_READY){
                            if(view.player != null && view.player!!.isPlaying){
                                Timber.d("View show " + view + " " + view.id)

                                view.visibility = View.VISIBLE
                                Timber.d("player ISPLAYING $urlVideo")
                            }
                        }
                        if (playbackState == Player.STATE_ENDED){
                            if(view.player != null){
                                Timber.d("View hide " + view + " " + view.id)

                                view.visibility = View.GONE
                            }
                        }
                    }

                    // Any playback error hides the view, and the player stays attached to it.
                    override fun onPlayerError(error: PlaybackException) {
                        Timber.d("View hide " + view + " " + view.id)

                        view.visibility = View.GONE
                    }
                })
                // Loops the single item, muted and starting from zero, and playWhenReady starts
                // playback once prepare has loaded the media.
                player.setRepeatMode(Player.REPEAT_MODE_ALL)
                player.stop()
                player.playWhenReady = true
                player.setMediaItem(mediaItem)
                player.volume = 0f
                player.seekTo(0L)
                player.prepare()
            }
        }
    }

}
