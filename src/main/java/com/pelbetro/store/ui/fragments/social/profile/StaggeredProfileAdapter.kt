/*
 * Shows a growing list of social blocks in a staggered grid, where each block is a picture cell
 * or, when its asset has a video, a cell that plays that video muted and looping over a thumbnail.
 * Blocks arrive through updateList, which appends them and reports only the positions not yet
 * announced. Binding sizes each cell from the block's width and height in sixths of the screen,
 * fills a data-binding view model and wires like and item clicks. Video cells get their own player
 * in loadVideo, and the listeners map ties each holder to that player's listener so that
 * pauseVideo and the detach callbacks can remove it. Like state comes from the activity's view
 * model under the key "SC_MENTION_ID", both when binding and after a like click.
 */
package com.pelbetro.store.ui.fragments.social.profile

import androidx.media3.common.C
import android.annotation.SuppressLint
import android.net.Uri
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.common.AudioAttributes
import androidx.media3.common.BasePlayer
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.pelbetro.store.BR
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.CountLikeValueDto
import com.pelbetro.store.comm.retrofit.dto.social.post.list.ListPostValue
import com.pelbetro.store.comm.retrofit.dto.social.post.list.SocialBlock
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.view.CustomLoadControl
import com.pelbetro.store.utils.extensions.dpToPxForActivity
import com.pelbetro.store.utils.extensions.postOnUiThread
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmField
import timber.log.Timber

/**
 * Grid adapter over mListBlockContent; screenWidth is the pixel width that every cell size in
 * resize is derived from, and btnClickListener receives taps on whole cells.
 */
@OptIn(UnstableApi::class)
@UnstableApi
class StaggeredProfileAdapter(
    val screenContext: String,
    val mCtx: MainActivity,
    val btnClickListener: BlockBtnClickListener,
    val screenWidth: Int
):RecyclerView.Adapter<StaggeredProfileAdapter.ItemHolder>() {

    companion object{
        @JvmField
        val TAG = StaggeredProfileAdapter::class.java.simpleName
    }

    /**
     * Cell size in grid units, where one unit is a sixth of screenWidth; filled from the asset's
     * width and height and consumed only by resize.
     */
    data class Template(var width: Int, var height: Int)

    lateinit var busViewModel: Disposable

    /**
     * Highest index already reported with notifyItemInserted; -1 while none is.
     */
    var lastItemAdd:Int = -1

    /**
     * Backing list; its indices are the adapter positions, and updateList only appends to it.
     */
    val mListBlockContent: MutableList<SocialBlock> = mutableListOf()
    /**
     * Maps the view type from getItemViewType to a layout: 1 is the picture cell, 2 the video
     * cell.
     */
    val layouts = hashMapOf(
        1 to R.layout.item_block_profile,
        2 to R.layout.item_block_profile_video
    )

    /**
     * Counts attaches that went through the auto-load branch of onViewAttachedToWindow; the check
     * there is <= attachVideoCountMax, so with a max of 4 the counts 0 to 4 let five attaches in.
     */
    var attachVideoCount = 0
    val attachVideoCountMax = 4
    /**
     * Auto-loading on attach only happens while this is true; playVideo sets it to false, and
     * after that attached cells show only their image.
     */
    var attachVideoBecauseWithoutScroll = true

    /**
     * One listener per live player, keyed by listenerKey(holder).
     */
    var listeners: MutableMap<String, Player.Listener> = mutableMapOf()

    /**
     * Keyed by the holder's identity, not its position, so a holder's entry stays the same when it
     * is rebound to another block.
     */
    private fun listenerKey(holder: ItemHolder): String = System.identityHashCode(holder).toString()
    /**
     * Ids appended by updateList in the same order as the blocks; duplicate ids are kept.
     */
    val mListIdsBlockContent:MutableList<String> = mutableListOf()

    override fun getItemCount(): Int {
        return mListBlockContent.size
    }

    /**
     * Returns 2 when the block has a video and 1 otherwise; both values must be keys of layouts.
     */
    override fun getItemViewType(position: Int): Int {
        val block = mListBlockContent[position]

        return if (block.asset.video != null) {
            2
        } else {
            1
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        Timber.i("onBindViewHolder StaggeredProfileAdapter  ${mListBlockContent[position]}")
        holder.bind(mListBlockContent[position],position)
    }


    /**
     * Inflates through DataBindingUtil, so each layout in layouts must be a data-binding layout,
     * because binding!! throws if inflate returns null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        Timber.i("***** onCreateViewHolder StaggeredProfileAdapter")
        val inflater = LayoutInflater.from(parent.context)
        val layoutId = layouts[viewType]
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                layoutId ?: 1,
                parent,
                false,
                null
            )
        return ItemHolder(binding!!)
    }



    /**
     * A null view does nothing. Glide caches with DiskCacheStrategy.ALL and shows the white
     * background drawable when loading fails.
     */
    fun loadImage(view: ImageView?, image: String?) {
        if (view != null) {
            val requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                .error(R.drawable.background_white)
            Glide.with(view)
                .load(image)
                .error(R.drawable.background_white)
                .apply(requestOptions)
                .into(view)
        }
    }

    /**
     * Receives the block behind a tapped cell, through onItemClicked.
     */
    interface BlockBtnClickListener {
        fun onItemBlockClick(block: SocialBlock)
    }

    @UnstableApi
    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        val cardViewLike: MaterialCardView?
            get() = itemView.findViewById(R.id.cv_like_prof)
        val textViewLike get() = itemView.findViewById<TextView?>(R.id.tv_like_prof)
        val buttonLikeImg: ImageView?
            get() = itemView.findViewById(R.id.iv_like_prof)

        val imageView: ImageView?
            get() = itemView.findViewById(R.id.iv_image)
        val videoView: PlayerView?
            get() = itemView.findViewById(R.id.playerViewSocialProfile)
        fun bind(item: SocialBlock,postion:Int) {
            Timber.i("bind $item")
            // Like state taken when binding; it is a var because the like click reads it again
            // instead of trusting this snapshot.
            var likedata = mCtx.viewModel.getCountIdLike(item.id.toString(),"SC_MENTION_ID")

            Timber.w("likedata staggeredProfile ${item.id.toString()}   $likedata")

            // Writes the position into tv_nu and then hides it, so the number is never visible.
            val tv = itemView.findViewById<TextView>(R.id.tv_nu)
            if(tv!=null){
                tv.setText(postion.toString())
                Timber.d("View hide $tv ${tv.id}")
                tv.setVisibility(View.GONE);
            }

            // 5 is the binding variable id of the block item view model
            binding.setVariable(BR.viewmodel, BlockItemListProfileViewModel(binding.root.context,item,likedata,mCtx.viewModel.dataSource))

            cardViewLike?.setSingleClickListener(object :
                OnSingleClick {
                override fun onSingleClick(view: View) {
                    Timber.w("### onSingleClick likedata staggeredProfile ${item.id.toString()}   $likedata")
                    val prefs = PelbetroStoreApplication.instance?.prefs
                    // prefs!! throws when the application instance or its prefs are null.
                    if(prefs!!.isLogged){
                        // Rereads the like state at click time, so the request sends the opposite
                        // of the current customerHasLike and not the state captured during bind.
                        likedata = mCtx.viewModel.getCountIdLike(item.id.toString(),"SC_MENTION_ID")
                        Timber.w("### onSingleClick likedata staggeredProfile ${item.id.toString()} ${likedata.customerHasLike}  $likedata")
                        mCtx.onBtnLikeClick(item.id.toString(),!likedata.customerHasLike,"SC_MENTION_ID")
                        // Redraws the icon, the count and its visibility from the like data read
                        // again inside changeLike.
                        changeLike(buttonLikeImg,cardViewLike,textViewLike,item.id.toString())
                    }else{
                        // When the user is not logged in, a login web view opens instead of
                        // sending a like.
                        mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGIN",prefs.loginUrl,mCtx.getString(R.string.login_title))
                    }
                }
            },500)

            itemView.setSingleClickListener(object :
                OnSingleClick {
                override fun onSingleClick(view: View) {
                    // Reads the position when the tap happens, because the holder may have moved
                    // since bind; NO_POSITION, given while an update is pending, is ignored.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) onItemClicked(position,view)
                }
            },500)

            resize(itemView, Template(item.asset.width,item.asset.height),bindingAdapterPosition)


            // Applies the new view model to the views now instead of waiting for the next frame.
            binding.executePendingBindings();
        }
    }


    /**
     * Posted to the UI thread and applied only when the layout params come from
     * StaggeredGridLayoutManager. Example with screenWidth 1080 and a density where 32 dp is 96 px
     * and 12 dp is 36 px: a 3x4 block gets width 1080/6*3-36 = 504 and height (1080-96)/6*4 = 656,
     * and a 6-wide block spans the row with width 1080-96 = 984.
     */
    private fun resize(itemView: View, template: Template,index:Int) {
        mCtx.postOnUiThread(
            {
                val itemViewParams = itemView.layoutParams
                if (itemViewParams is StaggeredGridLayoutManager.LayoutParams) {
                    val imageView: ImageView? = itemView.findViewById(R.id.iv_image)
                    // A block six columns wide takes the whole row
                    if(template.width==6) {
                        itemViewParams.isFullSpan = true
                    }else{
                        itemViewParams.isFullSpan = false
                    }

                    if(itemViewParams.isFullSpan){
                        // Full-span cells subtract 32 dp and other cells 12 dp; the screenWidth /
                        // 6 division is integer, so any remainder is dropped before the multiply.
                        itemViewParams.width =
                            screenWidth / 6 * template.width - mCtx.dpToPxForActivity(32)
                    }else {
                        itemViewParams.width =
                            screenWidth / 6 * template.width - mCtx.dpToPxForActivity(12)
                    }
                    // The height uses the screen width minus 32 dp for all cells, so one height
                    // unit can be smaller than one width unit.
                    itemViewParams.height =
                        (screenWidth- mCtx.dpToPxForActivity(32)) / 6 * template.height
                    if (imageView!=null) {
                        imageView.layoutParams.height = itemViewParams.height
                        // The picture gets the cell height and is made 2 px wider than the cell.
                        imageView.layoutParams.width = itemViewParams.width+2
                        imageView.requestLayout()
                    }

                    itemView.layoutParams = itemViewParams
                    itemView.requestLayout()
                } else {
                    // Params of any other type are only logged, and the cell keeps the size it was
                    // inflated with.
                    Timber.e("random number no executed ${itemView.layoutParams.width} ${itemView.layoutParams.height} \n")
                }
            })
    }


    /**
     * Forwards the block at the position to btnClickListener; the position must be valid in
     * mListBlockContent.
     */
    fun onItemClicked(position: Int, v: View?) {
        btnClickListener.onItemBlockClick(mListBlockContent[position])

    }


    /**
     * Appends the new blocks and their ids, then notifies one insert per index above lastItemAdd.
     * Example: with 10 blocks already announced (lastItemAdd 9), adding 5 notifies 10 to 14 and
     * leaves lastItemAdd at 14.
     */
    fun updateList(listPostValue: ListPostValue) {

        Timber.i("** updateList StaggeredProfileAdapter  ${listPostValue.socialBlocks}")
        listPostValue.socialBlocks.map {
            Timber.i("** updateList StaggeredProfileAdapter  ${it}")
            mListIdsBlockContent.add(it.id.toString())
        }

        mListBlockContent.addAll(listPostValue.socialBlocks)
        mListBlockContent.withIndex().forEach{
            if(it.index>lastItemAdd) {
                Timber.i("** updateList StaggeredProfileAdapter notifyItemInserted  ")
                notifyItemInserted(it.index)
                lastItemAdd = it.index
            }
        }
    }

    /**
     * Shows the player view and hides the picture when show is true, and the reverse when it is
     * false; x is used only in the log.
     */
    fun showVideo(holder: ItemHolder, show:Boolean, x:String) {
        Timber.i("showVideo staggeredProfile playVideo visible $x")
        holder.videoView?.setVisibility(if (show) View.VISIBLE else View.GONE)
        holder.imageView?.setVisibility(if (show) View.GONE else View.VISIBLE)
    }

    /**
     * Stops the player if it is playing, releases it and drops its listener, then shows the
     * picture. The released player stays set on the PlayerView, so a later playVideo sees a player
     * that is not playing and goes through loadVideo, which replaces it.
     */
    fun pauseVideo(holder: ItemHolder, index:Int) {
        Timber.i("### onViewAttachedToWindow staggeredProfile pauseVideo pause $index" )
        if(holder.videoView?.player!=null){
            holder.videoView?.let {videoP->
                videoP.player?.let{
                    if(videoP.player!!.isPlaying){
                        it.stop()
                    }
                    it.release()
                    listeners.get(listenerKey(holder))?.let {
                        videoP.player!!.removeListener(it)
                    }
                    listeners.remove(listenerKey(holder))
                }
            }
        }

        holder.imageView?.let {
            Timber.d("View show ${it} ${it.id}")
            it.setVisibility(View.VISIBLE)
        }
    }


    fun loadVideo(
        holder: ItemHolder,
        view: PlayerView,
        urlVideo: String?,
        cacheDataSourceFactory: CacheDataSource.Factory
    ) {
        Timber.i("###video scroll $urlVideo ")
        // A null or empty URL does nothing, leaving any existing player in place.
        if (urlVideo != null && urlVideo != "") {
            Timber.i("###video scroll $urlVideo")
            view.setUseController(false)
            val newVideoUri = Uri.parse(urlVideo)
            val rendererFactory =
                DefaultRenderersFactory(view.context)
            // Prefers extension renderers and allows decoder fallback when a decoder fails to
            // start.
            rendererFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            rendererFactory.setEnableDecoderFallback(true)

            val mediaItem = MediaItem.fromUri(newVideoUri)

            // Track selection uses the selector's current parameters without changes.
            val trackSelector = DefaultTrackSelector(view.context).apply {
                this.setParameters(this.buildUponParameters())
            }


            // This is the MediaSource representing the media to be played.
            val videoSource =
                HlsMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(mediaItem)

            // Removes the old player's listener and releases that player before making a new one,
            // so each view holds one player and one map entry.
            view.player?.let { old ->
                listeners.remove(listenerKey(holder))?.let { old.removeListener(it) }
                old.release()
            }
            val playerBuilder = ExoPlayer.Builder(view.context)
            val loadControl = CustomLoadControl(
                DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE),
                100000,
                1500,
                2000,
                10000,
                true,
            )
            playerBuilder.setLoadControl(loadControl)
            playerBuilder.setTrackSelector(trackSelector)
            playerBuilder.setRenderersFactory(rendererFactory)
            val player = playerBuilder.build()


            view.setPlayer(player)

            // Of these callbacks only onPlaybackStateChanged and onPlayerError do any work; all
            // the others are empty.
            val listener = object : Player.Listener {

                override fun onCues(cues: MutableList<Cue>) {
                }

                override fun onCues(cueGroup: CueGroup) {
                }

                override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
                }

                override fun onAudioSessionIdChanged(id: Int) {
                }

                override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
                }

                override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
                }

                override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
                }

                override fun onEvents(player: Player, events: Player.Events) {
                }

                override fun onIsLoadingChanged(isLoading: Boolean) {
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                }

                override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                }

                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                }

                override fun onMetadata(metadata: Metadata) {
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                }

                // Each handled state calls showVideo with player.isPlaying, so the video shows
                // only when the player reports playing at that moment; while buffering isPlaying
                // is false and the picture stays visible.
                override fun onPlaybackStateChanged(state: Int) {
                    Timber.i("StaggeredProfileAdapter playbackState $state")
                    if (state == Player.STATE_BUFFERING && view != null) {
                        showVideo(holder, player.isPlaying, "playVideo")
                    }

                    if (state == Player.STATE_READY) {
                        showVideo(holder, player.isPlaying, "playVideo")
                    }
                    if (state == Player.STATE_READY && view != null) {
                        if (player.isPlaying) {
                            showVideo(holder, player.isPlaying, "playVideo")
                        }
                    }

                    if (state == Player.STATE_ENDED && view != null) {
                        showVideo(holder, player.isPlaying, "playVideo")
                    }
                }

                override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
                }

                // After an error the player does not play, so this shows the picture again.
                override fun onPlayerError(error: PlaybackException) {
                    showVideo(holder, player.isPlaying, "playVideo")
                }

                override fun onPlayerErrorChanged(error: PlaybackException?) {
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                }

                override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
                }

                override fun onPositionDiscontinuity(reason: Int) {
                }

                override fun onPositionDiscontinuity(
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int
                ) {
                }

                override fun onRenderedFirstFrame() {
                }

                override fun onRepeatModeChanged(repeatMode: Int) {
                }

                override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
                }

                override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                }

                override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
                }

                override fun onSurfaceSizeChanged(width: Int, height: Int) {
                }

                override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                }

                override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
                }

                override fun onTracksChanged(tracks: Tracks) {
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                }

                override fun onVolumeChanged(volume: Float) {
                }
            }

            // Stored before being added to the player, so pauseVideo and the detach callback can
            // find it under the holder's key.
            listeners.set(listenerKey(holder), listener)
            // Loops the single item without end.
            player.setRepeatMode(Player.REPEAT_MODE_ALL)

            // The listener is added before prepare so it sees the state changes prepare causes;
            // the video starts by itself at 1 ms with the volume at 0.
            player?.apply {
                player.stop()
                player.addListener(listener)
                player.playWhenReady = true
                player.setMediaSource(videoSource)
                player.volume = 0f
                player.seekTo(1L)
                player!!.prepare()
            }
        }
    }

    /**
     * Loads a video when the cell has no player or its player is not playing, and does nothing to
     * a playing one. It then always loads the thumbnail, or the block image if there is none, and
     * turns off auto-loading on attach. index must be valid in mListBlockContent.
     */
    fun playVideo(holder: ItemHolder, index:Int) {
        Timber.i("### playVideo scroll staggeredProfile playVideo play $index ${holder.videoView?.player?.isPlaying} ${mListBlockContent[index].asset.video}")
        if(holder.videoView!=null) {
            if (holder.videoView!!.player!=null) {
                if (holder.videoView!!.player!!.isPlaying) {
                    if (!holder.videoView!!.player!!.isPlaying) {
                        holder.imageView?.let {
                            Timber.d("View show ${it} ${it.id}")
                            it.setVisibility(View.VISIBLE)
                        }
                    }
                } else {
                    holder.videoView?.let { videov ->
                        loadVideo(holder, videov,mListBlockContent[index].asset.video.toString(),mCtx.viewModel.dataSource)
                    }
                }
            }else{
                holder.videoView?.let { videov ->
                    loadVideo(holder, videov,mListBlockContent[index].asset.video.toString(),mCtx.viewModel.dataSource)
                }
            }
        }
        loadImage(holder.imageView,mListBlockContent[index]
            .asset.videoImageThumb ?: (mListBlockContent[index]
            .asset.image ?: ""))
        attachVideoBecauseWithoutScroll = false
    }

    override fun onDetachedFromRecyclerView(
        recyclerView: RecyclerView
    ) {
        Timber.i("***** onDetachedFromRecyclerView staggeredProfile")
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * While auto-loading is on and attachVideoCount is within its limit, loads a video unless one
     * is already playing. Otherwise it shows the picture and hides the player view. The block is
     * found by bindingAdapterPosition, so the holder must be bound to a current position.
     */
    override fun onViewAttachedToWindow(holder: ItemHolder) {
        Timber.i("###onViewAttachedToWindow staggeredProfile $holder $attachVideoBecauseWithoutScroll")

        if(attachVideoBecauseWithoutScroll && attachVideoCount <= attachVideoCountMax){
            if(holder.videoView!=null) {
                if (holder.videoView!!.player!=null) {
                    if (holder.videoView!!.player!!.isPlaying!!) {

                    }else {

                        holder.videoView?.let { videov->
                            loadVideo(holder, videov,mListBlockContent[holder.bindingAdapterPosition].asset.video.toString(),mCtx.viewModel.dataSource)
                        }
                    }
                }else{
                    holder.videoView?.let { videov->
                        loadVideo(holder, videov,mListBlockContent[holder.bindingAdapterPosition].asset.video.toString(),mCtx.viewModel.dataSource)
                    }
                }
           }
           // Counts every attach in this branch, including picture cells that have no player view.
           attachVideoCount++

        }else{
            holder.imageView?.let {
                Timber.d("View show ${it} ${it.id}")
                it.setVisibility(View.VISIBLE)
            }
            holder.videoView?.let {
                Timber.d("View hide ${it} ${it.id}")
                it.setVisibility(View.GONE)
            }
        }
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Cancels the picture request, hides the player view, and stops and releases the player, then
     * drops the holder's listener entry even when there was no player. The released player stays
     * set on the view until loadVideo replaces it.
     */
    override fun onViewDetachedFromWindow(holder: ItemHolder) {
        Timber.i("onViewDetachedFromWindow staggeredProfile $holder ${holder.bindingAdapterPosition}")
        holder.imageView?.let {
            mCtx.let { it1 -> Glide.with(it1).clear(it) }
        }
        holder.videoView?.let{videometa->
            videometa.setVisibility(View.GONE)
            if(videometa.player!=null){
                videometa.player!!.stop()
                videometa.player!!.release()
                if(videometa.player!!.playWhenReady && videometa.player!!.mediaItemCount != 0){
                    videometa.player!!.clearMediaItems()
                }
                listeners.get(listenerKey(holder))?.let {
                    videometa.player!!.removeListener(it)
                }
            }
            listeners.remove(listenerKey(holder))
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Releases the player and shows the picture, then returns the base result, which is false by
     * default, so the view is not reused.
     */
    override fun onFailedToRecycleView(holder: ItemHolder): Boolean {
        Timber.i("***** onDetachedFromRecyclerView staggeredProfile")
        holder.videoView?.let{videometa->
            if(videometa.player!=null){
                videometa.player!!.release()
            }
        }
        holder.imageView?.let {
            Timber.d("View show ${it} ${it.id}")
            it.setVisibility(View.VISIBLE)
        }
        return super.onFailedToRecycleView(holder)
    }

    /**
     * Clears the Glide request so a late image cannot land in the view after it is reused for
     * another block.
     */
    override fun onViewRecycled(holder: ItemHolder) {

        holder.imageView?.let {
            mCtx.let { it1 -> Glide.with(it1).clear(it) }
        }
        Timber.i("###onViewRecycled staggeredProfile $holder")
        super.onViewRecycled(holder)
    }

    /**
     * Sets the full or the outline heart from customerHasLike; the !! throws if the drawable
     * cannot be loaded.
     */
    fun changeLike(buttonLikeImg: ImageView, likeData: CountLikeValueDto) {
        buttonLikeImg.setImageDrawable(
            AppCompatResources.getDrawable(
                mCtx,
                if (likeData.customerHasLike) R.drawable.ic_like_full else R.drawable.ic_like_line
            )!!
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeLike(buttonLikeImg: ImageView?, cardViewLike: MaterialCardView?, tvLike: TextView?, id:String) {
        val likedata = mCtx.viewModel.getCountIdLike(id,"SC_MENTION_ID")
        val prefs = PelbetroStoreApplication.instance?.prefs

        // When the user is not logged in, none of the like views are changed.
        if(prefs!!.isLogged){

            if(buttonLikeImg!=null) {
                buttonLikeImg.setImageDrawable(
                    AppCompatResources.getDrawable(
                        mCtx,
                        if (likedata.customerHasLike) R.drawable.ic_like_full else R.drawable.ic_like_line
                    )!!
                )
            }
            Timber.i("#### hasLike id: ${likedata.groupId}  haslike: ${likedata.customerHasLike}  numLikes ${likedata.count} ")

            val transition = Slide()
            Timber.i("#### hasLike ${likedata.customerHasLike}  numLikes ${likedata.count} ")
            if(tvLike!=null){
                tvLike.text = likedata.count.toString()
                tvLike.invalidate()
            }
            val mapToggles = prefs.getMap("MAP_TOGGLE")
            val showSocialPostLikesCount = (mapToggles?.get("SHOW_SOCIAL_POST_LIKES_COUNT") as String?)?:"0"
            if(showSocialPostLikesCount == "1" ) {
                if (likedata.customerHasLike && likedata.count != 0) {
                    transition.setSlideEdge(Gravity.END)
                    TransitionManager.beginDelayedTransition(cardViewLike, transition)
                    if(tvLike!=null) {
                        tvLike.setVisibility(View.VISIBLE)
                        tvLike.invalidate()
                    }

                } else if (likedata.count == 0) {
                    transition.setSlideEdge(Gravity.END)
                    TransitionManager.beginDelayedTransition(cardViewLike, transition)
                    if(tvLike!=null) {
                        tvLike.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

   /**
    * Redraws the like views of holder from the block at index; index must be the block that holder
    * shows.
    */
   fun changeLikeItem(holder: ItemHolder, index:Int){
       Timber.w("### likedata changeLikeItem ${mListBlockContent[index].id}   ")
       changeLike(holder.buttonLikeImg,holder.cardViewLike,holder.textViewLike,mListBlockContent[index].id.toString())
    }

}
