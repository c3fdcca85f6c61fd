/*
 * Presents one product of a home-page block to data-binding layouts. It turns a ProductValueDto
 * and the block's settings into trimmed texts, an image URL, label visibility and a label
 * background. The label background depends on isCounterInPeriod, which reads DEFAULT_COUNTER_HOURS
 * from the "MAP_CONSTANTS" prefs map and checks whether the label's end date falls inside that
 * many hours from now. The companion holds the Glide binding adapters for images and the
 * seconds-until helper used by the counter check.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProductValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue
import com.pelbetro.store.utils.PelbetroDateFormatterImpl
import com.pelbetro.store.utils.extensions.PelbetroDatePattern
import com.pelbetro.store.widget.GlideApp
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

@UnstableApi
class BlockItemListProductViewModel(
    val context: Context,
    @JvmField val productValue: ProductValueDto,
    val showPromoLabel: Boolean,
    val templateBlockValue: TemplateBlockValue?,
    val index: Int?,
    val cacheDataSourceFactory: CacheDataSource.Factory?,
    val showCounter: Boolean,
) {

    companion object {
        /**
         * Tries Instant.parse first, then the app's ISO_8601_UTC_PATTERN_with_seconds parser.
         * Null, empty or unparseable input returns 0, so callers cannot tell it apart from a date
         * that ends now. A past date gives a negative count, and an end one hour ahead gives 3600.
         */
        fun secondsUntil(dateEnd: String?): Long {
            try {
                if (dateEnd != null && dateEnd != "") {
                    return Instant.now().until(Instant.parse(dateEnd), ChronoUnit.SECONDS)
                }
            } catch (e: Exception) {
                // Any failure in this fallback is swallowed, and the method falls through to
                // return 0.
                try {
                    if (dateEnd != null && dateEnd != "") {
                        return Instant.now().until(
                            PelbetroDateFormatterImpl.parseInstant(dateEnd, PelbetroDatePattern.ISO_8601_UTC_PATTERN_with_seconds),
                            ChronoUnit.SECONDS
                        )
                    }
                } catch (e: Exception) {
                }
            }
            return 0
        }


        /**
         * A null or empty URL collapses the view with GONE so it takes no space. Otherwise
         * visibility is set back to VISIBLE, because an earlier binding of the same view may have
         * left it GONE. Load errors show background_white.
         */
        @BindingAdapter("bindImageOrHide")
        @JvmStatic
        fun bindImageOrHide(view: ImageView, url: String?) {
            if (url == null || url == "") {
                Timber.d("View hide $view ${view.id}")
                view.visibility = View.GONE
            } else {
                // With AUTOMATIC, Glide chooses what to keep in its disk cache for each URL.
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.background_white)
                Timber.d("View show $view ${view.id}")
                view.visibility = View.VISIBLE
                GlideApp.with(view.context)
                    .load(url)
                    .error(R.drawable.background_white)
                    .apply(options)
                    .into(view)
            }
        }

        /**
         * Unlike bindImageOrHide, a null URL leaves the view untouched, keeping its previous image
         * and visibility. An empty string is still handed to Glide.
         */
        @BindingAdapter("loadImage")
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            if (url != null) {
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.background_white)
                GlideApp.with(view.context)
                    .load(url).error(R.drawable.background_white)
                    .apply(options)
                    .into(view)
            }
        }
    }

    /**
     * If the map or the key is missing, hours is 0 and the range 1..0 is empty, so the result is
     * false. With "24" the window is 86400 s: an end 3 h away (10800 s) gives true, and an ended
     * date (≤ 0) gives false. A non-numeric value makes toInt throw.
     */
    fun isCounterInPeriod(): Boolean {
        val offerTimeHours = if (PelbetroStoreApplication.prefs
                .getMap("MAP_CONSTANTS") != null &&
            PelbetroStoreApplication.prefs
                .getMap("MAP_CONSTANTS")?.get("DEFAULT_COUNTER_HOURS") != null
        ) {
            (PelbetroStoreApplication.prefs
                .getMap("MAP_CONSTANTS"))!!["DEFAULT_COUNTER_HOURS"]!!.toInt()
        } else {
            0
        }

        // secondsUntil returns seconds, so the period is compared in seconds too
        val offsetTimeSeconds = 60 * 60 * offerTimeHours
        val seconds = secondsUntil(productValue.labelData?.dateEnd)
        return seconds in 1..offsetTimeSeconds
    }

    /**
     * Here it only feeds the log lines of getBackgroundLabel and getLabelVisibility.
     */
    fun hasDateEnd(): Boolean {
        return productValue.labelData?.dateEnd != null && productValue.labelData?.dateEnd != ""
    }

    /**
     * The plain label background is used only when the counter is shown and the end date is inside
     * the counter window; otherwise the variant with a corner is used. The !! throws if the
     * drawable resource cannot be loaded.
     */
    fun getBackgroundLabel(): Drawable {
        Timber.w("getBackgroundLabelProduct ${productValue.name} showPromoLabel ${showPromoLabel} showCounter ${showCounter} dateEndExist ${hasDateEnd()} dateEndBetweenPeriodToShow ${isCounterInPeriod()}")
        val infoLabel =
            if (showCounter && (isCounterInPeriod() || isCounterInPeriod())) {
                R.drawable.background_grey_transparent_label_home
            } else {
                R.drawable.background_grey_transparent_label_home_with_corner
            }
        return AppCompatResources.getDrawable(context, infoLabel)!!
    }

    fun getLabelText(): String? {
        return productValue.label?.trim()
    }

    fun getPriceText(): String? {
        return productValue.price?.trim()
    }

    /**
     * Returns "" rather than null when there is no reference price, so bound text views always
     * receive a string.
     */
    fun getPriceReferenceText(): String {
        return if (productValue.priceReference == null || productValue.priceReference == "") {
            ""
        } else
            productValue.priceReference?.trim()!!
    }

    /**
     * Only items without an index show their name; indexed items get an empty string.
     */
    fun getDisplayName(): String? {
        return if (index == null) productValue.name?.trim() else ""
    }


    /**
     * The video thumbnail is used only when the template allows video and the product has a
     * non-empty video. A null thumbnail becomes "", which bindImageOrHide treats as "hide";
     * otherwise the product image is returned as is and may be null.
     */
    fun getImageUrl(): String? {
        var image: String? = ""
        if ((templateBlockValue?.allowVideo == true) && (productValue.video != null) && (productValue.video != "")) {
            image = productValue.videoImageThumb ?: ""
        } else
            image = productValue.image
        Timber.i("####image ${image} ${templateBlockValue?.form} ")
        return image
    }


    /**
     * INVISIBLE keeps the label's space in the layout. A null label is not equal to "", so it
     * still counts as visible when showPromoLabel is true.
     */
    fun getLabelVisibility(): Int {
        Timber.w("showLabelProduct ${productValue.name}  showPromoLabel ${showPromoLabel} showCounter ${showCounter} dateEndExist ${hasDateEnd()} dateEndBetweenPeriodToShow ${isCounterInPeriod()}")
        return if (productValue.label == "" || !(showPromoLabel)) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

}
