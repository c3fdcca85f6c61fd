/*
 * Supplies the data-binding values for one social block in a profile list: the like counter text,
 * the like icon, the title, the image and video URLs, and the cache factory handed to the video
 * binding adapter. The companion binding adapter loads an image URL into an ImageView with Glide
 * and shows a white background if loading fails. The like getters read likeData. Whether the
 * counter is shown also depends on a toggle map stored in the application prefs.
 */
package com.pelbetro.store.ui.fragments.social.profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.OptIn
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.CountLikeValueDto
import com.pelbetro.store.comm.retrofit.dto.social.post.list.SocialBlock
import timber.log.Timber

@OptIn(UnstableApi::class)
@UnstableApi
class BlockItemListProfileViewModel(
    val context: Context,
    val item: SocialBlock,
    val likeData: CountLikeValueDto,
    val cacheDataSourceFactory: CacheDataSource.Factory
) {
    companion object {
        @BindingAdapter("imagepost")
        @JvmStatic
        fun loadImagepost(view: ImageView, image: String?) {
            // A null image skips the Glide request, so the view keeps whatever drawable it already
            // had, for example from a recycled row.
            image?.let {
                val strategy = DiskCacheStrategy.AUTOMATIC
                val options = RequestOptions.diskCacheStrategyOf(strategy)
                    .error(R.drawable.background_white)
                Glide.with(view).load(image)
                    .error(R.drawable.background_white)
                    .apply(options)
                    .into(view)
            }
        }

        @OptIn(UnstableApi::class)
        @BindingAdapter("loadVideo", "cacheDataSourceFactory", requireAll = true)
        @JvmStatic
        fun loadVideo(
            view: PlayerView,
            urlVideo: String?,
            cacheDataSourceFactory: CacheDataSource.Factory
        ) {
            Timber.i("###video $urlVideo ")
        }
    }

    fun getCache() = cacheDataSourceFactory

    /**
     * A zero count gives an empty string rather than "0", so the label stays blank: a count of 3
     * gives "3", and 0 gives "".
     */
    fun getNumLikes(): String = if (likeData.count != 0) likeData.count.toString() else ""

    fun getIconLike(): Drawable {
        // customerHasLike picks the filled icon, and otherwise the outline icon is used.
        val icon = if (likeData.customerHasLike) {
            R.drawable.ic_like_full
        } else {
            R.drawable.ic_like_line
        }

        return AppCompatResources.getDrawable(context, icon)!!
    }

    /**
     * The title is the block's id turned into text, not a name.
     */
    fun getTitle(): String = item.id.toString().trim()

    /**
     * Prefers the video thumbnail, then the plain image, then an empty string. A video post with a
     * thumbnail shows the thumbnail, and an image-only post shows its image.
     */
    fun getUrlImagePost(): String = item.asset.videoImageThumb ?: item.asset.image ?: ""

    fun getUrlVideoPost(): String = item.asset.video ?: ""

    fun getVisibilityCounterLike(): Int {
        val context = PelbetroStoreApplication.instance
        val map: Map<String, *>? = PelbetroStoreApplication.prefs.getMap("MAP_TOGGLE")

        // A missing map or key counts as "0". The counter is visible only when the flag is exactly
        // "1" and the count is non-zero, so "1" with a count of 0 still gives GONE.
        val show = (map?.get("SHOW_SOCIAL_POST_LIKES_COUNT") as String?) ?: "0"
        return if (show == "1" && likeData.count != 0) View.VISIBLE else View.GONE
    }
}
