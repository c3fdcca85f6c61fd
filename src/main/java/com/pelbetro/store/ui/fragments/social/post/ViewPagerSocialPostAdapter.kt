/*
 * Supplies the pages of a social post pager: one page per media item of a single PostDetailValue,
 * each inflated through data binding from one of four layouts picked by media type and shape.
 * Binding wires the like, comment, product, mute and description controls; like state lives in a
 * CountLikeValueDto from the activity's view model and is redrawn by changeLike. The comment and
 * product buttons share one dialog that the adapter creates on first use. For pages that have a
 * player view, attaching registers a listener and starts playback, detaching stops it, and
 * recycling releases it. Meanwhile the listener swaps between the image view and the player view
 * through showImageOrVideo.
 */
package com.pelbetro.store.ui.fragments.social.post

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.CountLikeValueDto
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.Media
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.PostDetailValue
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.fragments.social.post.dialog.PelbetroDialogSocial
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

/**
 * Every page is bound to the same postDetailValue, and position indexes its media list, so the
 * page count and each page's type both come from that list.
 */
class ViewPagerSocialPostAdapter(
    val ctx: MainActivity,
    val postDetailValue: PostDetailValue)
    : RecyclerView.Adapter<ViewPagerSocialPostAdapter.ItemHolder>() {

    /**
     * Left uninitialised until getDialogIfDontExistCreate first runs; after that one Lazy is kept
     * for the adapter's lifetime and shared by every holder.
     */
    lateinit var postDialogSocial: Lazy<PelbetroDialogSocial>

    /**
     * Maps the view type returned by getItemViewType to the layout inflated in onCreateViewHolder;
     * only keys 1 to 4 are ever filled.
     */
    val layouts: HashMap<Int, Int> = HashMap()
    /**
     * Holds the player listener registered for each attached video holder, keyed by listenerKey,
     * so detach and recycle can find and remove the same instance that was added.
     */
    var listeners: MutableMap<String, Player.Listener> = mutableMapOf()

    /**
     * Builds the key from the holder object's identity, not its position, so a holder keeps the
     * same key however often it is rebound to other pages.
     */
    private fun listenerKey(holder: ItemHolder): String = System.identityHashCode(holder).toString()

    // View types: 1 image, 2 video, 3 vertical image, 4 vertical video
    init {
        layouts[1] = R.layout.item_social_post
        layouts[2] = R.layout.item_social_post_video
        layouts[3] = R.layout.item_social_post_vertical
        layouts[4] = R.layout.item_social_post_video_vertical
    }

    /**
     * Implements OnSingleClick itself, so the description, comments and products views can pass
     * this holder as their click handler and be told apart by view id.
     */
    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), OnSingleClick {

        /**
         * Looks up the like state for this post from the activity's view model, binds a fresh item
         * view model, wires the controls, and draws the like icon last. The views fetched with !!
         * must exist in all four layouts; the mute button and player view may be null, as on
         * layouts without video.
         */
        fun bind(item: PostDetailValue, media: Media) {
            val dataSource = ctx.viewModel.dataSource

            // The returned CountLikeValueDto is the object the like click toggles in place, and it
            // is also handed to the item view model, so both read the same state.
            val countIdLike = ctx.viewModel.getCountIdLike(item.id.toString(), "SC_MENTION_ID")

            val imgLike = itemView.findViewById<ImageView>(R.id.img_like_post)!!
            val numLike = itemView.findViewById<TextView>(R.id.numb_like)!!

            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            val txtView = itemView.findViewById<TextView>(R.id.descriptionPost)!!
            val commentsBtn = itemView.findViewById<ImageView>(R.id.img_comments)!!
            val muteBtn = itemView.findViewById<ImageView>(R.id.img_mute)
            val playerView = itemView.findViewById<PlayerView>(R.id.playerview_social_post)
            val productsBtn = itemView.findViewById<ImageView>(R.id.img_products)!!

            // 5 is the binding variable id of the item view model
            binding.setVariable(BR.viewmodel,
                SocialPostListItemViewModel(binding.root.context, item, media, countIdLike, dataSource))

            txtView.setDefaultSingleClickListener(this)
            txtView.setOnClickListener {
                showTextView(item.isFullScreen, it)
            }
            commentsBtn.setDefaultSingleClickListener(this)
            // Toggles between silent and full volume. When the current volume is 0 it becomes 1
            // and the icon shows volume on; any other volume, such as 0.5, becomes 0 and the icon
            // shows volume off.
            muteBtn?.setOnClickListener {
                val player: Player? = playerView?.getPlayer()
                var volume: Float? = player?.getVolume()
                val isMute: Boolean = volume == 0f
                if (isMute) volume = 1f else volume = 0f
                player?.setVolume(volume)
                muteBtn.setImageDrawable(AppCompatResources.getDrawable(muteBtn.context, if (isMute) R.drawable.ic_volume_on else R.drawable.ic_volume_off)!!)
            }
            productsBtn.setDefaultSingleClickListener(this)

            // Logged-in users flip customerHasLike locally, report the new value through the
            // activity, then redraw with changeLike; anyone else is sent to the login web view
            // instead, and the like state is not touched.
            imgLike.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(v: View) {
                    if (PelbetroStoreApplication.prefs.isLogged) {
                        countIdLike.customerHasLike = !countIdLike.customerHasLike

                        ctx.onBtnLikeClick(item.id.toString(), countIdLike.customerHasLike, "SC_MENTION_ID")

                        if (PelbetroStoreApplication.prefs.isLogged) {
                            changeLike(imgLike, media, countIdLike, numLike)
                        }
                    } else {
                        ctx.prepareSetPelbetroFullScreenWebView(
                            "PELBETRO_FULL_WEBVIEW_LOGIN",
                            PelbetroStoreApplication.prefs.loginUrl,
                            ctx.getString(R.string.login_title)
                        )
                    }
                }
            }, 500)
            // Re-applies the item view's own layout params, read before the binding variable was
            // set.
            binding.root.setLayoutParams(layoutParams)

            // Forces pending binding expressions to run now rather than on the next frame, so the
            // views show this item's view model before changeLike writes the like icon.
            binding.executePendingBindings()

            changeLike(imgLike, media, countIdLike, numLike)
        }

        /**
         * Both branches go through getDialogIfDontExistCreate, so the first click on either button
         * builds the dialog and later clicks reuse it. The comments tab is switched right after
         * show, while the products tab switch is posted to the main looper 300 ms later.
         */
        override fun onSingleClick(v: View) {
            when (v.id) {
                R.id.img_comments -> {
                    val lazy = getDialogIfDontExistCreate()
                    lazy.value.show()
                    lazy.value.changeTab("COMMENTS_TAB")
                }
                R.id.img_products -> {
                    val lazy = getDialogIfDontExistCreate()
                    lazy.value.show()
                    Handler(Looper.getMainLooper()).postDelayed({
                        lazy.value.changeTab("PRODUCTS_TAB")
                    }, 300)
                }
            }
        }

        /**
         * Looked up on every access and null when the inflated layout has no view with that id.
         */
        val imageView: ImageView?
            get() = itemView.findViewById(R.id.image_social_post)

        /**
         * The adapter's window and recycle callbacks treat a non-null result as marking a video
         * page.
         */
        val videoView: PlayerView?
            get() = itemView.findViewById<PlayerView>(R.id.playerview_social_post)

    }

    /**
     * layouts.get returns null for any view type outside 1 to 4, and the cast would then throw;
     * getItemViewType never returns another value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val layoutInflater = LayoutInflater.from(ctx)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, layouts.get(viewType) as Int, parent, false, null
        )
        return ItemHolder(binding)
    }

    /**
     * Picks the white outline or filled icons for VERTICAL media and the default ones otherwise,
     * filled when customerHasLike is true. The count is only touched when the MAP_TOGGLE
     * preference maps SHOW_SOCIAL_POST_LIKES_COUNT to "1"; a missing map or key counts as "0", and
     * the count view is then left as the layout set it.
     */
    fun changeLike(
        buttonLikeImg: ImageView,
        media: Media,
        likeData: CountLikeValueDto,
        numLike: TextView
    ) {
        if (media.shape != "VERTICAL") {
            val drawable = AppCompatResources.getDrawable(
                ctx,
                if (likeData.customerHasLike) R.drawable.ic_like_full else R.drawable.ic_like_line
            )!!
            buttonLikeImg.setImageDrawable(drawable)
        } else {
            val drawable = AppCompatResources.getDrawable(
                ctx,
                if (likeData.customerHasLike) R.drawable.ic_like_full_white else R.drawable.ic_like_line_white
            )!!
            buttonLikeImg.setImageDrawable(drawable)
        }

        val isShowLikeCount: Boolean = "1" == (PelbetroStoreApplication.prefs.getMap("MAP_TOGGLE")
            ?.get("SHOW_SOCIAL_POST_LIKES_COUNT") ?: "0")
        if (isShowLikeCount) {
            // The same toggle is read again here, so inside this branch isVisible is true and the
            // count view is made visible.
            val isVisible: Boolean =
                "1" == (PelbetroStoreApplication.prefs.getMap("MAP_TOGGLE")
                    ?.get("SHOW_SOCIAL_POST_LIKES_COUNT") ?: "0")
            numLike.setVisibility(if (isVisible) View.VISIBLE else View.GONE)

            // A count of 12 is shown as "12"; a count of 0 leaves the text empty rather than
            // showing a zero.
            numLike.text = if (likeData.count != 0) likeData.count.toString() else ""
            numLike.invalidate()
        }
    }

    /**
     * The Lazy returned by lazyFullScreen is stored on the first call, and each later call returns
     * that same instance. Callers read value, which builds the dialog on first access and returns
     * it again afterwards.
     */
    fun getDialogIfDontExistCreate(): Lazy<PelbetroDialogSocial> {
        if (!(::postDialogSocial.isInitialized)) {
            postDialogSocial = PelbetroDialogSocial.lazyFullScreen(ctx, postDetailValue)
        }
        return postDialogSocial
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        Timber.i("***** onBindViewHolder ViewPagerSocialPostAdapter")
        // Passes the whole post plus the media at this position; the like state and description
        // therefore repeat on every page of the same post.
        holder.bind(postDetailValue, postDetailValue.media[position])
    }

    override fun getItemCount(): Int {
        // An empty media list gives a pager with no pages, and none of the other callbacks run.
        return postDetailValue.media.size
    }

    /**
     * For example, a VIDEO with shape VERTICAL gives 4 (vertical video layout) and an IMAGE with
     * any other shape gives 1. A type that is neither IMAGE nor VIDEO falls back to 1, the plain
     * image layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (postDetailValue.media[position].type == "IMAGE") {
            if (postDetailValue.media.get(position).shape == "VERTICAL") 3 else 1
        } else if (postDetailValue.media[position].type == "VIDEO") {
            if (postDetailValue.media.get(position).shape == "VERTICAL") 4 else 2
        } else {
            1
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        Timber.i("***** onAttachedToRecyclerView ViewPagerSocialPostAdapter")
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Timber.i("***** onDetachedFromRecyclerView ViewPagerSocialPostAdapter")
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * For video pages, attaches a listener that decides whether the image or the video is visible,
     * then starts playback. When the player view has no player, nothing is registered or started
     * and the layout's default visibility stays.
     */
    override fun onViewAttachedToWindow(holder: ItemHolder) {
        Timber.i("***** onViewAttachedToWindow ViewPagerSocialPostAdapter")

        if (holder.videoView != null) {
            Timber.i("***** onViewAttachedToWindow video show  onViewAttachedToWindow  " + holder.imageView?.let { it.visibility == View.VISIBLE } + " " + listeners)
            val player: Player? = holder.videoView!!.getPlayer()
            val playerListener: Player.Listener = object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) {}
                override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
                override fun onTracksChanged(tracks: Tracks) {}
                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
                override fun onIsLoadingChanged(isLoading: Boolean) {}
                @Deprecated("Deprecated in Java")
                @UnstableApi
                override fun onLoadingChanged(isLoading: Boolean) {
                }

                override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
                // Buffering, ready-but-not-playing and ended all show the image. Only READY with
                // isPlaying true shows the video. On READY the image is shown first and may be
                // replaced straight away by the second check.
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_BUFFERING && player != null) {
                        showImageOrVideo(holder, true)
                    }
                    if (state == Player.STATE_READY) {
                        showImageOrVideo(holder, true)
                    }
                    if (state == Player.STATE_READY) {
                        if (player != null && player.isPlaying()) {
                            showImageOrVideo(holder, false)
                        }
                    }
                    if (state == Player.STATE_ENDED && player != null) {
                        showImageOrVideo(holder, true)
                    }
                }

                override fun onPlayWhenReadyChanged(
                    playWhenReady: Boolean,
                    reason: Int
                ) {
                }

                override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
                override fun onIsPlayingChanged(isPlaying: Boolean) {}
                override fun onRepeatModeChanged(repeatMode: Int) {}
                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
                // A playback error falls back to the image so the page never stays on an empty
                // player view.
                override fun onPlayerError(error: PlaybackException) {
                    Timber.e("***** onViewAttachedToWindow  playererror")
                    showImageOrVideo(holder, true)
                }

                override fun onPositionDiscontinuity(
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int
                ) {
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
                override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
                override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
                @UnstableApi
                override fun onAudioSessionIdChanged(audioSessionId: Int) {}
                override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
                override fun onVolumeChanged(volume: Float) {}
                override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
                override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
                override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
                override fun onVideoSizeChanged(videoSize: VideoSize) {}
                override fun onSurfaceSizeChanged(width: Int, height: Int) {}
                override fun onRenderedFirstFrame() {}

                override fun onCues(cueGroup: CueGroup) {
                }

                @UnstableApi
                override fun onMetadata(metadata: Metadata) {}
            }

            // Listeners are keyed by the holder's identity, so a holder gets at most one
            // listener even if it is attached again before being detached. The entry is dropped in
            // onViewDetachedFromWindow, so the next attach registers a fresh one.
            if (listeners.get(listenerKey(holder)) == null) {
                listeners.put(listenerKey(holder), playerListener)
                player?.addListener(playerListener)
            }
            // prepare and setPlayWhenReady are posted to the main looper, so they run after the
            // current attach callback has returned rather than inside it.
            Handler(Looper.getMainLooper()).post {
                player?.prepare()
                player?.setPlayWhenReady(true)
            }
        }
        super.onViewAttachedToWindow(holder)
    }

    /**
     * For video pages, stops playback as the page leaves the window. The player itself stays alive
     * until the holder is recycled, so a page scrolled back in before recycling is restarted by
     * onViewAttachedToWindow.
     */
    override fun onViewDetachedFromWindow(holder: ItemHolder) {
        Timber.i("***** onViewDetachedFromWindow ViewPagerSocialPostAdapter")
        if (holder.videoView != null) {
            Timber.i("***** onViewDetachedFromWindow video hide " + holder.imageView?.let { it.visibility == View.VISIBLE })
            val player: Player? = holder.videoView?.getPlayer()

            // The player is stopped before its listener is removed, and released when the holder
            // is recycled. The map entry is
            // removed even when there is no player, so the key never outlives the detach.
            player?.let {
                it.stop()
                listeners.get(listenerKey(holder))?.let(player::removeListener)
            }
            listeners.remove(listenerKey(holder))
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Runs when the holder is returned to the pool. For video pages it drops the holder's listener
     * entry and releases the player held by the player view.
     */
    override fun onViewRecycled(holder: ItemHolder) {
        Timber.i("***** onViewRecycled ViewPagerSocialPostAdapter")
        if (holder.videoView != null) {

            Timber.i("***** onViewAttachedToWindow video show  onViewAttachedToWindow  " + holder.imageView?.let { it.visibility == View.VISIBLE } + " " + listeners)

            val player: Player? = holder.videoView?.player

            val playerListener: Player.Listener = object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) {}
                override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
                override fun onTracksChanged(tracks: Tracks) {}
                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
                override fun onIsLoadingChanged(isLoading: Boolean) {}
                @Deprecated("Deprecated in Java")
                @UnstableApi
                override fun onLoadingChanged(isLoading: Boolean) {
                }

                override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_BUFFERING && player != null) {
                        showImageOrVideo(holder, true)
                    }
                    if (state == Player.STATE_READY) {
                        showImageOrVideo(holder, true)
                    }
                    if (state == Player.STATE_READY) {
                        if (player != null && player.isPlaying()) {
                            showImageOrVideo(holder, false)
                        }
                    }
                    if (state == Player.STATE_ENDED && player != null) {
                        showImageOrVideo(holder, true)
                    }
                }

                override fun onPlayWhenReadyChanged(
                    playWhenReady: Boolean,
                    reason: Int
                ) {
                }

                override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
                override fun onIsPlayingChanged(isPlaying: Boolean) {}
                override fun onRepeatModeChanged(repeatMode: Int) {}
                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
                override fun onPlayerError(error: PlaybackException) {
                    Timber.e("***** onViewAttachedToWindow  playererror")
                    showImageOrVideo(holder, true)
                }

                override fun onPositionDiscontinuity(
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int
                ) {
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
                override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
                override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
                @UnstableApi
                override fun onAudioSessionIdChanged(audioSessionId: Int) {}
                override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
                override fun onVolumeChanged(volume: Float) {}
                override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
                override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
                override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
                override fun onVideoSizeChanged(videoSize: VideoSize) {}
                override fun onSurfaceSizeChanged(width: Int, height: Int) {}
                override fun onRenderedFirstFrame() {}

                override fun onCues(cueGroup: CueGroup) {
                }

                @UnstableApi
                override fun onMetadata(metadata: Metadata) {}
            }

            // Any listener still held for this holder is removed, and the player is released.
            listeners.remove(listenerKey(holder))?.let { player?.removeListener(it) }
            player?.release()
        }
        super.onViewRecycled(holder)
    }

    /**
     * Acts only when the post is flagged isFullScreen; otherwise a tap on the description does
     * nothing. A view at exactly 5 max lines expands to unlimited lines with no ellipsis. Any
     * other value, such as Int.MAX_VALUE after an expand, collapses back to 5 lines ending in an
     * ellipsis.
     */
    fun showTextView(
        isFullScreen: Boolean,
        v: View
    ) {
        if (isFullScreen) {
            if ((v as TextView).getMaxLines() == 5) {
                // applyTransformation sets the final line limit on every frame of the 300 ms run.
                // willChangeBounds returning true tells the framework that the view's bounds
                // change during the animation.
                val anim: Animation = object : Animation() {
                    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                        (v as TextView).setEllipsize(null)
                        (v as TextView).maxLines = Int.MAX_VALUE
                    }

                    override fun willChangeBounds(): Boolean {
                        return true
                    }
                }
                anim.setDuration(300)
                v.startAnimation(anim)
            } else {
                val anim: Animation = object : Animation() {
                    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                        (v as TextView).setEllipsize(TextUtils.TruncateAt.END)
                        (v as TextView).maxLines = 5
                    }

                    override fun willChangeBounds(): Boolean {
                        return true
                    }
                }
                anim.setDuration(300)
                v.startAnimation(anim)
            }
        }
    }

    /**
     * showImage true shows the image and hides the player; false does the reverse. Every caller
     * passes true except when playback is ready and already playing, so the image stays up until
     * frames are actually moving.
     */
    fun showImageOrVideo(holder: ItemHolder, showImage: Boolean) {
        Timber.i("***** onViewAttachedToWindow video show showVideo " + holder.imageView?.let { it.visibility == View.VISIBLE })
        // GONE rather than INVISIBLE, so the hidden view takes no space. On a layout lacking
        // either view the safe call skips it and only the other one changes.
        holder.videoView?.visibility = (if (showImage) View.GONE else View.VISIBLE)
        holder.imageView?.visibility = (if (showImage) View.VISIBLE else View.GONE)
        Timber.i("***** onViewAttachedToWindow video show " + holder.imageView?.let { it.visibility == View.VISIBLE })
    }

}
