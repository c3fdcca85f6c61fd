/*
 * Shows a cancelable full-screen dialog that plays one video, whose URL comes from the Bundle
 * under URL_VIDEO. The constructor inflates the layout, wires the close button and starts playback
 * at once. Callers get an instance only through lazyFullScreenVideo, which builds it on first
 * access with a black full-screen style. The close button and back key stop playback and then
 * dismiss after a short delay, and dismiss frees the player.
 */
package com.pelbetro.store.ui.fragments.vending.video

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.pelbetro.store.R
import com.pelbetro.store.databinding.FragmentVideoIntroBinding
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class PelbetroDialogFullScreenVideo private constructor(
    fragmentActivity: FragmentActivity,
    context: Context,
    themeRes: Int,
    customView: Int?,
    bundle: Bundle?
) :
    Dialog(context, themeRes), BasePelbetroFullScreenDialog {

    /**
     * Null before initializePlayer runs and again after releasePlayer.
     */
    private var exoplayer: ExoPlayer? = null
    lateinit var binding: FragmentVideoIntroBinding
    private lateinit var url: String
    val stateDisposable = CompositeDisposable()
    private var fragmentActivity: FragmentActivity

    /**
     * Order matters here: binding must be inflated before the close listener and initializePlayer
     * use its views. The bundle must hold a non-null string under URL_VIDEO, or the !! throws
     * while the dialog is being built.
     */
    init {
        setCancelable(true)
        if (customView != null) {
            binding = FragmentVideoIntroBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        this@PelbetroDialogFullScreenVideo.fragmentActivity = fragmentActivity
        url = bundle!!.getString(URL_VIDEO)!!
        binding.closeDialog.setOnClickListener { onBackPressed() }
        initializePlayer()
    }

    /**
     * Attaches a new ExoPlayer to the view and loads the url as a single item that plays once
     * without repeating. Because playWhenReady is set before prepare, playback starts on its own
     * as soon as buffering is done.
     */
    private fun initializePlayer() {
        binding.simpleExoPlayerView.apply {
            Timber.d("View show $this $id")
            visibility = View.VISIBLE
        }

        exoplayer = ExoPlayer.Builder(context).build()

        val mediaItem = MediaItem.fromUri(url)
        binding.simpleExoPlayerView.run {
            player = exoplayer
        }
        exoplayer?.run {
            repeatMode = Player.REPEAT_MODE_OFF
            setMediaItem(mediaItem)
            playWhenReady = true
            seekTo(0, 0)
            prepare()
        }
    }

    /**
     * Stops and frees the player, then clears the field so that later calls do nothing.
     */
    private fun releasePlayer() {
        exoplayer?.run {
            exoplayer?.stop()
            exoplayer?.release()
            exoplayer = null
        }
    }

    override fun dismiss() {
        releasePlayer()
        super.dismiss()
        Timber.i("onPause")
    }

    /**
     * Pauses and frees the player right away, then waits 500 ms on the main thread before calling
     * dismiss.
     */
    override fun onBackPressed() {
        exoplayer?.playWhenReady = false
        exoplayer?.release()
        // Close the dialog shortly after stopping playback
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
        }, 500)
    }

    /**
     * Ignores a second show on the same lazily held instance while it is already visible.
     */
    override fun show() {
        if (isShowing)
            return
        super.show()
    }

    companion object {
        const val URL_VIDEO = "URL_VIDEO"

        private fun newInstance(
            fragmentActivity: FragmentActivity,
            context: Context,
            themeRes: Int,
            customView: Int?,
            bundle: Bundle?
        ) =
            PelbetroDialogFullScreenVideo(
                fragmentActivity,
                context,
                themeRes,
                customView,
                bundle
            )

        /**
         * Uses LazyThreadSafetyMode.NONE, so there is no locking, and the first access should come
         * from a single thread.
         */
        fun lazyFullScreenVideo(
            fragmentActivity: FragmentActivity,
            context: Context,
            bundle: Bundle?
        ): Lazy<PelbetroDialogFullScreenVideo> = lazy(LazyThreadSafetyMode.NONE) {
            return@lazy newInstance(
                fragmentActivity,
                context,
                R.style.FullScreenLoadingDialogBlack,
                R.layout.fragment_video_intro,
                bundle
            )
        }
    }
}
