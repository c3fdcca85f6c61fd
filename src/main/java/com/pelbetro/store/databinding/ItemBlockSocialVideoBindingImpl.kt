/*
 * Binds a BlockItemListSocialViewModel to a social video card: two images, a like drawable, two
 * texts and a PlayerView that plays the social video muted and looping. setVariable stores the
 * view model and raises dirty bit 0x1, while the constructor and invalidateAll set bit 0x2.
 * executeBindings takes and clears the bits under the lock, then reads the view model and writes
 * the views. Each such pass first releases the player the PlayerView already holds. It builds a
 * new ExoPlayer only when the rewritten video link is non-empty, so this binding leaves at most
 * one player on the view.
 */
package com.pelbetro.store.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.google.android.material.card.MaterialCardView
import com.pelbetro.store.R
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListSocialViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.VideoPlayerListener

import timber.log.Timber

class ItemBlockSocialVideoBindingImpl (
        bindingComponent: Any?,
        root: View,
        cardView: MaterialCardView,
        postImage: ImageView,
        avatarImage: ImageView,
        likeIcon: ImageView,
        videoPlayer: PlayerView,
        titleText: TextView,
        subtitleText: TextView
) : ItemBlockSocialVideoBinding(bindingComponent, root, cardView, postImage, avatarImage, likeIcon, videoPlayer, titleText, subtitleText) {

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means rebind everything; 0 means nothing is
     * pending.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    /**
     * mapBindings fills a 13-slot array. Ids in sViewsWithIds go to slots 7 to 12, and the
     * layout's tagged views take slots 0 to 6.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds))

    /**
     * Slots map out of order, e.g. slot 5 becomes postImage and slot 2 becomes videoPlayer. A slot
     * holding a view of another type fails its cast.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
            bindingComponent, root,
            bindings[0] as MaterialCardView,
            bindings[5] as ImageView,
            bindings[1] as ImageView,
            bindings[4] as ImageView,
            bindings[2] as PlayerView,
            bindings[3] as TextView,
            bindings[6] as TextView
    ) {
        // views without a field of their own, cast only to check their types
        bindings[7] as FrameLayout
        bindings[8] as MaterialCardView
        bindings[9] as FrameLayout
        bindings[12] as ImageView
        bindings[11] as MaterialCardView
        bindings[10] as RelativeLayout
        cardView.tag = null
        postImage.tag = null
        avatarImage.tag = null
        likeIcon.tag = null
        videoPlayer.tag = null
        titleText.tag = null
        subtitleText.tag = null
        setRootTag(root)
        // A full rebind for the first pass. With no view model set, the video link stays null, so
        // no player is built.
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 5 is known; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var state = false
        when (variableId) {
            // 5 is the id of the viewModel binding variable
            5 -> {
                viewModel = variable as BlockItemListSocialViewModel?
                synchronized(this) {
                    // The bit is ORed in, so a pending 0x2 is kept.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(5)
                requestRebind()
                state = true
            }
        }
        return state
    }

    override fun executeBindings() {
        var viewModelSocialVideoTrim: String? = null
        var viewModelLikeText: String? = null
        var viewModelLikeVisibility = 0
        var viewModelSocialProfileImage: String? = null
        var viewModelImageViewDrawable: Drawable? = null
        var viewModelSocialProfileName: String? = null
        var viewModelShowLikesViewModelSocialVideoViewModelSocialVideoThumbViewModelSocialImage: String? = null
        // Reads and clears the bits in one locked step, so a later setVariable triggers another
        // pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = this.viewModel
        // Mask 0x3 makes a view model change and a full rebind do the same work.
        if ((dirtyFlags and 0x3L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.getLikesVisibility()
                    viewModelLikeVisibility = viewModel.getLikesVisibility()

                    // read viewModel.getSocial().getProfileImage()
                    viewModelSocialProfileImage = viewModel.social.profileImage

                    // read viewModel.getShowVideo() ? @drawable/ic_like_full : @drawable/ic_like_line
                    @DrawableRes val viewModelShowVideoViewModelContextGetDrawableIcLikeFullViewModelContextGetDrawableIcLikeLine: Int = if (viewModel.showVideo)  R.drawable.ic_like_full else R.drawable.ic_like_line

                    // read viewModel.getContext()
                    // read viewModel.getContext().getDrawable()
                    viewModelImageViewDrawable = AppCompatResources.getDrawable(viewModel.context, viewModelShowVideoViewModelContextGetDrawableIcLikeFullViewModelContextGetDrawableIcLikeLine)!!

                    // read viewModel.getSocial().getProfileName().trim()
                    viewModelSocialProfileName = viewModel.social.profileName.trim()

                    // read viewModel.getShowLikes() ? (viewModel.getSocial().getVideo() != "" ? (viewModel.getSocial().getVideoImageThumb() != null ? viewModel.getSocial().getVideoImageThumb() : "") : viewModel.getSocial().getImage()) : viewModel.getSocial().getImage()
                    viewModelShowLikesViewModelSocialVideoViewModelSocialVideoThumbViewModelSocialImage = if (viewModel.showLikes)
                                // A null video link also differs from "" and lands here. Example:
                                // showLikes true, video "x" and a null videoImageThumb give "".
                                // Otherwise the plain image is used.
                                if (viewModel.social.video != "")
                                    if (viewModel.social.videoImageThumb != null)
                                        viewModel.social.videoImageThumb
                                    else
                                        ""
                                else
                                    viewModel.social.image
                            else
                        viewModel.social.image


                    // read viewModel.getLikesCount() != 0 ? viewModel.getLikesCount().toString() : ""
                    viewModelLikeText = if (viewModel.likesCount != 0)
                                        // A count of 0 gives empty text; 7 gives "7".
                                        viewModel.likesCount.toString()
                                    else
                                        ""

                    // read viewModel.getSocial().getVideo() != null ? viewModel.getSocial().getVideo() with "/iframe" replaced by the manifest path : ""
                    viewModelSocialVideoTrim = if (viewModel.social.video != null)
                                // Every "/iframe" is replaced, e.g. "abc/iframe" becomes
                                // "abc/manifest/video.m3u8?clientBandwidthHint=1.8". A link
                                // without "/iframe" passes unchanged, and a null link becomes "".
                                viewModel.social.video.replace("/iframe", "/manifest/video.m3u8?clientBandwidthHint=1.8")
                                else
                                    ""

                }
            }
            // Values go to these views whatever their names say. The profile image goes to
            // postImage, the chosen social image to avatarImage and the like drawable to likeIcon.
            if ((dirtyFlags and 0x3L) != 0L) {
                BlockItemListSocialViewModel.loadImage(postImage, viewModelSocialProfileImage)
                BlockItemListSocialViewModel.loadSocialImage(avatarImage, viewModelShowLikesViewModelSocialVideoViewModelSocialVideoThumbViewModelSocialImage)
                likeIcon.setImageDrawable(viewModelImageViewDrawable)

                // muted, looping playback of the social video
                val playerView = videoPlayer
                Timber.i("loadVideo Social $viewModelSocialVideoTrim")
                // Any player left from an earlier bind is released and detached first, so a null
                // or empty link leaves the PlayerView without a player.
                playerView.player?.release()
                playerView.setPlayer(null)
                // Null is checked as well as empty, because a null view model leaves the link
                // null.
                if (viewModelSocialVideoTrim != null && viewModelSocialVideoTrim != "") {
                    // Hides the playback controls.
                    playerView.setUseController(false)
                    // A fresh player for each bind, built from the view's context; the next bind
                    // releases it through playerView.player.
                    val player = ExoPlayer.Builder(playerView.context).build()
                    Timber.i("loadVideo Social $viewModelSocialVideoTrim")
                    val mediaItem = MediaItem.fromUri(viewModelSocialVideoTrim)
                    playerView.setPlayer(player)
                    // Added before prepare, so the listener sees events from loading onward.
                    player.addListener(VideoPlayerListener(playerView, viewModelSocialVideoTrim))
                    // Volume 0 mutes the video. playWhenReady makes playback start by itself once
                    // the item is prepared.
                    player.setVolume(0.0f)
                    player.setPlayWhenReady(true)
                    // Player.REPEAT_MODE_ALL
                    player.setRepeatMode(2)
                    // play() only sets playWhenReady again, so playback still waits for the media
                    // item and prepare below.
                    player.play()
                    player.setMediaItem(mediaItem)
                    // Starts the first media item at position 0 ms, so each bind plays from the
                    // beginning.
                    player.seekTo(0, 0L)
                    // Begins loading the item; with playWhenReady already true, playback starts
                    // once enough is buffered.
                    player.prepare()
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, viewModelLikeText)
                titleText.setVisibility(viewModelLikeVisibility)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, viewModelSocialProfileName)
            }
    }


    /**
     * Assigning 0x2 drops a pending 0x1, which is harmless because 0x2 rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Maps each layout id that has no field of its own to its slot in the mapBindings array.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.bt_like, 7)
            sViewsWithIds.put(R.id.cv_like, 8)
            sViewsWithIds.put(R.id.fl_like, 9)
            sViewsWithIds.put(R.id.rl_info_social, 10)
            sViewsWithIds.put(R.id.photo_social_frame, 11)
            sViewsWithIds.put(R.id.imageViewArrow, 12)
        }
    }

}
