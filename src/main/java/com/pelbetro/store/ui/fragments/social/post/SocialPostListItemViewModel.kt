/*
 * Turns one social post, one of its media entries and its like state into values that a
 * data-binding layout reads, and provides the static binding adapters that push those values into
 * views. The layout calls the visibility functions and the property getters, which read the
 * wrapped objects again on every access and store no results. Image URLs go to loadImage through
 * Glide. Video URLs go to loadVideo together with the shared cache factory, and each bind builds a
 * muted, looping ExoPlayer. isFull drives the height adapters, and publishedDate turns the post's
 * UTC timestamp into an hours, days, months or years label.
 */
package com.pelbetro.store.ui.fragments.social.post

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.databinding.BindingAdapter
import androidx.media3.common.BasePlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.CountLikeValueDto
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.Media
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.PostDetailValue
import com.pelbetro.store.ui.LabelBuilder
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

/**
 * context is used only to resolve the date label strings, and cacheDataSourceFactory is passed to
 * the layout through cache so that loadVideo can read video segments through it.
 */
class SocialPostListItemViewModel(
    val context: Context,
    private val item: PostDetailValue,
    val media: Media,
    val likeData: CountLikeValueDto,
    val cacheDataSourceFactory: CacheDataSource.Factory
) {
    //*********************
    //**  View Components Visibility Controlling
    //*********************
    // region
    fun showDescription(): Int = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * The products row is hidden only when the list is empty, so a post with one product still
     * shows "1".
     */
    fun showNumbOfProducts(): Int {
        if (item.products.isEmpty()) return View.GONE else return View.VISIBLE
    }

    fun showImage() = View.VISIBLE

    /**
     * The match is exact and case-sensitive, so only the type "VIDEO" shows the player.
     */
    fun showVideo(): Int {
        if (media.type == "VIDEO") {
            return View.VISIBLE
        } else {
            return View.GONE
        }
    }
    // endregion


    //*********************
    //**  Get Info From Post Object
    //**  Transform Post object information into ViewModel information
    //**  managed by the View Components
    //*********************
    // region

    val cache get() = cacheDataSourceFactory

    /**
     * Returns the description unchanged, or an empty string when it is null.
     */
    val description: String
        get() {
            return item.description ?: "".trim()
        }

    /**
     * A Kotlin property named isFull would get a getter named isFull, so the annotation renames it
     * to getIsFull.
     */
    @get:JvmName("getIsFull")
    val isFull: Boolean
        get() {
            return item.isFullScreen
        }

    /**
     * Both null and zero give an empty string, so the layout never shows a count of "0".
     */
    val numbOfComments: String
        get() {
            return if (
                item.numberOfComments == null
                || item.numberOfComments == 0
            ) {
                ""
            } else item.numberOfComments.toString()
        }

    val numbOfProducts: String
        get() {
            return item.products.size.toString()
        }

    /**
     * An empty or null video thumbnail falls back to the asset link. An image post usually has no
     * thumbnail, so it shows its asset directly.
     */
    val urlImage: String
        get() {
            return if (media.videoImageThumb != null && media.videoImageThumb != "") {
                media.videoImageThumb
            } else {
                media.assetLink
            }
        }

    /**
     * A null video gives an empty string, which makes loadVideo return before it builds a player.
     */
    val urlVideo: String
        get() {
            return media.video ?: ""
        }

    /**
     * A "VERTICAL" shape takes the white pair of icons and every other shape takes the default
     * pair. customerHasLike picks filled or outline within each pair.
     */
    val iconLike: Int
        get() {
            return when (media.shape) {
                "VERTICAL" -> {
                    if (likeData.customerHasLike) {
                        R.drawable.ic_like_full_white
                    } else {
                        R.drawable.ic_like_line_white
                    }
                }
                else -> {
                    if (likeData.customerHasLike) {
                        R.drawable.ic_like_full
                    } else {
                        R.drawable.ic_like_line
                    }
                }
            }
        }

    val publishedDate: String
        get() {
            return setPublishedDate(item.publishedAt)
        }

    /**
     * The age brackets are checked in order against the current UTC time: under one day gives
     * hours, under one month gives days, under one year gives months, and anything older gives
     * years. For example, a post from 30 hours ago fails the first test and passes the second, and
     * since it is 1 whole day old it gets the singular day label.
     */
    fun setPublishedDate(date: String): String {
        var returnString = ""
        val datePeriodLabel: Int
        val dateNumb: Int
        // The 'Z' is matched as a literal, so the text is read as a zone-less LocalDateTime. It
        // lines up with "now" only because every comparison below also converts now to offset
        // zero.
        val dateRET = LocalDateTime.parse(date.trim(), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK))
            if (dateRET.isAfter(
                Instant.now()
                    .atOffset(ZoneOffset.ofHours(0))
                    .toLocalDateTime()
                    .minusDays(1)
            )
        ) {
            datePeriodLabel = R.string.date_notification_hour
            // The difference is counted in whole hours and rounded down, so 3h50m gives 3 and the
            // plural label. A post under one hour old gives 0, which also takes the plural label.
            dateNumb = dateRET.until(
                Instant.now().atOffset(ZoneOffset.ofHours(0)).toLocalDateTime(),
                ChronoUnit.HOURS
            ).toInt()
            // The singular resource is chosen only when the count is exactly 1.
            val dateNotifHours = LabelBuilder.LabelStringReplacement(
                if (dateNumb == 1) datePeriodLabel else R.string.date_notification_hours,
                dateNumb.toString()
            )
            returnString = dateNotifHours.formatWith(context)
        } else if (dateRET.isAfter(
                Instant.now()
                    .atOffset(ZoneOffset.ofHours(0))
                    .toLocalDateTime()
                    .minusMonths(1)
            )
        ) {
            datePeriodLabel = R.string.date_notification_day
            // Whole days are counted, so anything from 1 to about 30 is possible here.
            dateNumb = dateRET.until(
                Instant.now().atOffset(ZoneOffset.ofHours(0)).toLocalDateTime(),
                ChronoUnit.DAYS
            ).toInt()
            val dateNotifHours = LabelBuilder.LabelStringReplacement(
                if (dateNumb == 1) datePeriodLabel else R.string.date_notification_days,
                dateNumb.toString()
            )
            returnString = dateNotifHours.formatWith(context)
        } else if (dateRET.isAfter(
                Instant.now()
                    .atOffset(ZoneOffset.ofHours(0))
                    .toLocalDateTime()
                    .minusYears(1)
            )
        ) {
            datePeriodLabel = R.string.date_notification_month
            // Whole months are counted between 1 and 11, and the singular label is used only for
            // 1.
            dateNumb = dateRET.until(
                Instant.now().atOffset(ZoneOffset.ofHours(0)).toLocalDateTime(),
                ChronoUnit.MONTHS
            ).toInt()
            val dateNotifHours = LabelBuilder.LabelStringReplacement(
                if (dateNumb == 1) datePeriodLabel else R.string.date_notification_months,
                dateNumb.toString()
            )
            returnString = dateNotifHours.formatWith(context)
        } else {
            datePeriodLabel = R.string.date_notification_year
            // Anything a year or older reaches this branch, and it counts whole years.
            dateNumb = dateRET.until(
                Instant.now().atOffset(ZoneOffset.ofHours(0)).toLocalDateTime(),
                ChronoUnit.YEARS
            ).toInt()
            val dateNotifHours = LabelBuilder.LabelStringReplacement(
                if (dateNumb == 1) datePeriodLabel else R.string.date_notification_years,
                dateNumb.toString()
            )
            returnString = dateNotifHours.formatWith(context)
        }


        return returnString
    }
    // endregion

    companion object {
        //*********************
        //**  Load Content Into View Components
        //**  Based on the Image and Video External Binding Adapter
        //*********************
        // region
        @JvmStatic
        @BindingAdapter("loadImage")
        fun loadImage(view: ImageView, urlImage: String) {
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so a
            // recycled row reloads without a network request.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error_new_in)
            Glide.with(view.context)
                .load(urlImage)
                .error(R.drawable.error_new_in)
                .apply(options)
                .into(view)
        }

        /**
         * The binding runs only when the layout sets both attributes, and it rebuilds the player
         * on every bind.
         */
        @JvmStatic
        @BindingAdapter("loadVideo", "cacheDataSourceFactory")
        fun loadVideo(view: PlayerView, urlVideo: String?, cacheDataSourceFactory: CacheDataSource.Factory) {
            Timber.i("loadVideo Social $urlVideo")

            if (urlVideo.isNullOrEmpty()) return

            // The embed path is rewritten into an HLS manifest path with a bandwidth hint, for
            // example ".../abc/iframe" becomes
            // ".../abc/manifest/video.m3u8?clientBandwidthHint=1.8". A URL without "/iframe"
            // passes through unchanged.
            var newURL = urlVideo.replace(
                "/iframe", "/manifest/video.m3u8?clientBandwidthHint=1.8"
            )


            val uri = Uri.parse(newURL)

            val renderersFactory = DefaultRenderersFactory(view.context)
            // Extension decoders are preferred when they are present, and decoder fallback lets
            // playback try another decoder if the first one fails to initialise.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            renderersFactory.setEnableDecoderFallback(true)

            val trackSelector = DefaultTrackSelector(view.context!!)
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
            )


            val mediaItem = MediaItem.fromUri(uri)
            // Reading the HLS source through the cache factory lets repeated binds of the same
            // video reuse segments that were already downloaded.
            val hlsMediaSource = HlsMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem)

            // A recycled view may still hold the previous post's player, so it is released before
            // the new one is attached. Otherwise it would keep its decoder and keep playing.
            view.player?.release()
            val player = ExoPlayer.Builder(view.context!!)
                .setTrackSelector(trackSelector)
                .setRenderersFactory(renderersFactory)
                .build()


            view.useController = false // Hide media controls
            Timber.i("loadVideo Social $newURL")
            view.player = player // Attach player to PlayerView

            // Playback is muted and loops forever. playWhenReady starts the video as soon as
            // prepare has buffered enough.
            player.volume = 0f
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_ALL

            // setMediaSource has to come before prepare, because prepare loads whatever source is
            // set at that moment. The seek makes playback start at 1 ms.
            player.stop()
            player.setMediaSource(hlsMediaSource)
            player.seekTo(1L)
            player.prepare()

        }

        /**
         * The three "load_layout_height" overloads are picked by view type. Each one edits the
         * height on the view's existing layout params, so the view must already have params from
         * being inflated in a parent.
         */
        @BindingAdapter("load_layout_height")
        @JvmStatic
        fun setLayoutHeightPlayerView(viewGroup: PlayerView, isFullScreen: Boolean) {
            val layoutParams = viewGroup.layoutParams
            if (isFullScreen) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        @BindingAdapter("load_layout_height")
        @JvmStatic
        fun setLayoutHeightImageView(viewGroup: ImageView, isFullScreen: Boolean) {
            val layoutParams = viewGroup.layoutParams
            if (isFullScreen) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }


        @BindingAdapter("load_layout_height")
        @JvmStatic
        fun setLayoutHeightScrollView(viewGroup: ScrollView, isFullScreen: Boolean) {
            val layoutParams = viewGroup.layoutParams
            if (isFullScreen) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
    // endregion

}
