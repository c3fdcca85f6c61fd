/*
 * Supports one social-post list item. It decides whether the likes count is shown from a toggle
 * map stored in the application prefs and from the count, and it offers static Glide helpers for
 * its images. The toggle is read again on every call, so a changed value applies the next time
 * visibility is asked for.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.media3.common.util.UnstableApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SocialValueDto
import timber.log.Timber

@UnstableApi
class BlockItemListSocialViewModel(
    val context: Context,
    val social: SocialValueDto,
    background: String,
    val showLikes: Boolean,
    val likesCount: Int,
    val showVideo: Boolean
) {

    /**
     * Returns VISIBLE only when MAP_TOGGLE holds SHOW_SOCIAL_POST_LIKES_COUNT equal to "1" and
     * likesCount is non-zero. A missing map, a missing key, any other value or a count of 0 gives
     * GONE. For example, toggle "1" with 5 likes is VISIBLE, while toggle "1" with 0 likes is
     * GONE.
     */
    fun getLikesVisibility(): Int {
        val jsonToggleObj =
            PelbetroStoreApplication.prefs.getMap("MAP_TOGGLE")

        return if (jsonToggleObj?.get("SHOW_SOCIAL_POST_LIKES_COUNT") == "1" &&
            likesCount != 0
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {

        /**
         * Null url does nothing; failures show the white background, with full disk caching.
         */
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            if (url != null) {
                val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                    .error(R.drawable.background_white)
                Glide.with(view)
                    .load(url)
                    .error(R.drawable.background_white)
                    .apply(options)
                    .into(view)
            }
        }

        /**
         * Logs the url, even when it is null, before doing the same load as loadImage.
         */
        @JvmStatic
        fun loadSocialImage(view: ImageView, url: String?) {
            Timber.i("imageSocial Social $url")
            if (url != null) {
                val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                    .error(R.drawable.background_white)
                Glide.with(view)
                    .load(url)
                    .error(R.drawable.background_white)
                    .apply(options)
                    .into(view)
            }
        }
    }
}
