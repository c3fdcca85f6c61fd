/*
 * Binds a BlockItemListProductViewModel to a product card that shows an image, a label row with an
 * icon, title, index and price texts, and a muted, looping HLS video in a PlayerView. setVariable
 * and invalidateAll set dirty bits and request a rebind. executeBindings takes and clears those
 * bits, computes every value from the view model, then updates the views. On each bind, any
 * ExoPlayer already attached to the PlayerView is released, and a new one is built from the view
 * model's CacheDataSource.Factory when a video address is present.
 */
package com.pelbetro.store.databinding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.google.android.material.card.MaterialCardView
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel
import timber.log.Timber

/**
 * The 12-slot array from mapBindings is split by index: slots 0, 1, 2, 5 and 8 to 11 go to the
 * parent binding, with videoView at slot 2. Slots 3, 4, 6 and 7 fill the fields below, and a view
 * of the wrong type makes its cast throw.
 */
open class ItemBlockProd80VideoBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ItemBlockProd80VideoBinding(
    bindingComponent, root, bindings[0] as MaterialCardView,
    bindings[1] as ImageView,
    bindings[5] as TextView,
    bindings[8] as TextView,
    bindings[11] as TextView,
    bindings[2] as PlayerView,
    bindings[9] as TextView,
    bindings[10] as TextView
) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null))

    /**
     * Value 1 means a new viewModel and 2 a full invalidation. The initial -1 counts as pending
     * until the first bind zeroes it.
     */
    var mDirtyFlags: Long = -1

    val labelLayout: LinearLayout = bindings[3] as LinearLayout
    val iconView: ImageView = bindings[4] as ImageView
    val divider: View = bindings[6] as View
    val footerLayout: LinearLayout = bindings[7] as LinearLayout

    /**
     * Mapped views lose their tags, root is tagged with this binding, and the first rebind is
     * requested.
     */
    init {
        cardView.tag = null
        imageView.tag = null
        labelText.tag = null
        labelLayout.tag = null
        iconView.tag = null
        divider.tag = null
        footerLayout.tag = null
        titleText.tag = null
        indexText.tag = null
        videoView.tag = null
        priceReferenceText.tag = null
        priceText.tag = null
        setRootTag(root)

        invalidateAll()
    }

    /**
     * This sets exactly 2 under the lock that executeBindings uses to read and clear the flags.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * The flags are snapshotted and reset atomically, so a change made during the bind is kept for
     * the next pass.
     */
    final override fun executeBindings() {

        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val viewModel = this.viewModel

        val labelVisibility: Int
        val productPriceReference: String?
        val indexVisibility: Int
        val displayName: String?
        val productImage: String?
        val productVideo: String?
        val productPrice: String?
        val backgroundDrawable: Drawable?
        val factory: CacheDataSource.Factory?
        val productLabelLink: String?
        val labelText: String?
        val indexString: String?
        val dividerVisibility: Int

        if ((dirtyFlags and 0x3L) != 0L) {
            if (viewModel != null) {
                labelVisibility = viewModel.getLabelVisibility()
                productPriceReference = viewModel.getPriceReferenceText()
                indexVisibility = if (viewModel.index != null) View.VISIBLE else View.INVISIBLE
                displayName = viewModel.getDisplayName()
                productImage = viewModel.getImageUrl()
                // Example: "abc/iframe" becomes "abc/manifest/video.m3u8?clientBandwidthHint=1.8".
                // An address without "/iframe" is kept unchanged, and a null video becomes "",
                // which the player step skips.
                productVideo = viewModel.productValue.video?.replace(
                    "/iframe",
                    "/manifest/video.m3u8?clientBandwidthHint=1.8"
                ) ?: ""
                productPrice = viewModel.getPriceText()
                // In this layout the view model's label background is applied to labelLayout.
                backgroundDrawable = viewModel.getBackgroundLabel()
                factory = viewModel.cacheDataSourceFactory
                productLabelLink = viewModel.productValue.labelData?.icon
                labelText = viewModel.getLabelText()
                indexString = viewModel.index?.toString() ?: ""
                dividerVisibility = if (viewModel.productValue.id != null) View.VISIBLE else View.INVISIBLE

            } else {
                // These 0 visibilities equal View.VISIBLE. A null viewModel also leaves factory
                // null, so no player is built.
                labelVisibility = 0
                productPriceReference = null
                indexVisibility = 0
                displayName = null
                productImage = null
                productVideo = null
                productPrice = null
                backgroundDrawable = null
                factory = null
                productLabelLink = null
                labelText = null
                indexString = null
                dividerVisibility = 0
            }
        } else {
            // This is reached only when no dirty bit is set. The apply block is skipped in that
            // case as well.
            labelVisibility = 0
            productPriceReference = null
            indexVisibility = 0
            displayName = null
            productImage = null
            productVideo = null
            productPrice = null
            backgroundDrawable = null
            factory = null
            productLabelLink = null
            labelText = null
            indexString = null
            dividerVisibility = 0
        }

        if ((dirtyFlags and 0x3L) != 0L) {
            BlockItemListProductViewModel.loadImage(imageView, productImage)
            TextViewBindingAdapter.setText(this.labelText, labelText)
            labelLayout.background = backgroundDrawable
            labelLayout.visibility = labelVisibility

            BlockItemListProductViewModel.bindImageOrHide(iconView, productLabelLink)

            divider.visibility = dividerVisibility
            footerLayout.visibility = View.VISIBLE

            TextViewBindingAdapter.setText(titleText, displayName)
            TextViewBindingAdapter.setText(indexText, indexString)
            indexText.visibility = indexVisibility
            videoView.let { playerView ->
                playerView.player?.release()
                playerView.player = null
                // return@let leaves only this let block, so the price texts after it are still set
                // even without a cache factory.
                val cacheDataSourceFactory = factory ?: return@let

                // A null or empty video leaves the player view without a player.
                productVideo?.let {
                    if (productVideo != "") {
                        Timber.d("###video %s", productVideo)

                        // Playback controls are hidden.
                        playerView.useController = false

                        val videoUri = Uri.parse(productVideo)

                        // Prefer extension renderers, allow decoder fallback and disable renderer 1
                        val rendererFactory = DefaultRenderersFactory(playerView.context)
                        rendererFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                        rendererFactory.setEnableDecoderFallback(true)
                        val trackSelector = DefaultTrackSelector(playerView.context)
                        val disableVideoTrackSelectionParams = trackSelector.parameters
                            .buildUpon()
                            .setRendererDisabled(1, true)
                            .build()
                        trackSelector.parameters = disableVideoTrackSelectionParams

                        val mediaItem = MediaItem.fromUri(videoUri)
                        // The HLS source fetches the rewritten manifest through the view model's
                        // cache factory.
                        val mediaSource = HlsMediaSource.Factory(cacheDataSourceFactory)
                            .createMediaSource(mediaItem)
                        val player =
                            ExoPlayer.Builder(playerView.context).setTrackSelector(trackSelector)
                                .setRenderersFactory(rendererFactory).build()
                        playerView.player = player
                        // Playback errors are only logged, and the failed player stays attached to
                        // the view.
                        player.addListener(object : Player.Listener {
                            override fun onPlayerError(error: PlaybackException) {
                                Timber.e(error, "###video error %s", productVideo)
                            }
                        })
                        // With REPEAT_MODE_ALL and playWhenReady true, playback starts and loops
                        // once prepare has loaded the media source set just before it. Volume 0
                        // keeps it muted, and seekTo(0, 0) starts at the beginning.
                        player.repeatMode = Player.REPEAT_MODE_ALL
                        player.play()
                        player.playWhenReady = true
                        player.setMediaSource(mediaSource)
                        player.volume = 0f
                        player.seekTo(0, 0)
                        player.prepare()
                    }
                }
            }

            TextViewBindingAdapter.setText(priceReferenceText, productPriceReference)
            TextViewBindingAdapter.setText(priceText, productPrice)
        }
    }

    /**
     * This reports pending work while any flag bit is set.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only id 5 binds. The cast accepts null, bit 1 is OR-ed into the flags and a rebind is
     * requested, while any other id returns false.
     */
    final override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            viewModel = value as BlockItemListProductViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(5)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No observed fields exist here, so changes inside the view model do not trigger rebinds.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
