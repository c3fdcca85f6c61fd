/*
 * Turns one order-detail line item into the values that a data-binding layout shows: name, price
 * text and colour, quantity, variant lines, image URLs and visibility flags. The price, its colour
 * and the points icon all split on lineType, with 1 on one side and every other value, null
 * included, on the other. Each icon getter reads the "MAP_ASSETS" map from the application prefs
 * and yields a URL or VISIBLE only when the asset key is present and the item's own flag is true.
 * The companion's two binding adapters take the URLs the layout passes in and load them into
 * ImageViews through Glide. An empty string stands for "no icon" throughout.
 */
package com.pelbetro.store.ui.fragments.menu.orders.detail

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.Item
import com.pelbetro.store.widget.GlideApp
import timber.log.Timber

/**
 * availableComment is decided outside, by the adapter, from the item's groupId. The context is
 * used only to resolve strings and colours.
 */
class OrderDetailsItemListViewModel(val context: Context, private val item: Item, val availableComment: Boolean) {

    fun availableToComment() = if(availableComment) View.VISIBLE else View.GONE
    fun getName() = item.name.trim()
    fun getPrice(): String? {
        // For lineType 1 the price column shows item.points. Any other lineType shows
        // valueFormatted, and an empty valueFormatted stays empty.
        return when(item.lineType) {
            1 -> item.points.toString()
            else -> if(item.valueFormatted != "") item.valueFormatted else ""
        }
    }

    /**
     * Uses the same lineType split as getPrice, so a points line shows in exceed_red and every
     * other line in black.
     */
    fun getPriceColor(): Int{
        val color: Int
        when(item.lineType) {
            1 -> color = ContextCompat.getColor(context, R.color.exceed_red)
            else -> color = ContextCompat.getColor(context, R.color.black)
        }
        return color
    }

    fun getQuantity(): String {
        // The label comes from a string resource. With label L and quantity 3 the result is "L:
        // 3".
        val quantityString = context.getString(R.string.order_details_title_quantity)
        return "$quantityString: ${item.quantity}"
    }
    /**
     * A zero quantity hides the quantity view.
     */
    fun showQuantity(): Int = if (item.quantity == 0) View.GONE else View.VISIBLE

    fun getVariant(): String = getVariantsFromList()
    /**
     * Writes one "label: value" line per variant, each ending in a newline. Two variants give "a:
     * x\nb: y\n", and a null list gives "".
     */
    fun getVariantsFromList(): String {
        var variants = ""

        val variantsList = item.variantsList
        if(variantsList != null) {
            for(variant in variantsList) {
                val title = variant.label
                val value = variant.value

                variants += "$title: $value\n"

            }
        }


        return variants
    }


    companion object {
        @BindingAdapter("loadImage")
        @JvmStatic
        public fun loadImage(view: ImageView, urlImage: String?) {
            // A null URL makes no Glide call, so the view keeps whatever it already shows.
            if (urlImage != null) {
                Timber.i("https://static.images.example/thumb/180/180${urlImage}")
                // Relative paths get the thumbnail host prepended
                val imageUrl =
                    if ( urlImage.contains("static", false)) urlImage else "https://static.images.example/thumb/180/180${urlImage}"
                // AUTOMATIC lets Glide choose which data to keep in its disk cache.
                val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                

                GlideApp.with(view.context)
                    .load(imageUrl)
                    .apply(options)
                    .into(view)
            }
        }
        @BindingAdapter("loadLogos")
        @JvmStatic
        fun loadLogos(view: ImageView, urlImage: String?) {
            // Unlike loadImage, the URL is used exactly as given. The error drawable is set on
            // both the request and the options, so a failed load shows it.
            if (urlImage != null) {
                val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.error_new_in)


                GlideApp.with(view.context)
                    .load(urlImage)
                    .error(R.drawable.error_new_in)
                    .apply(options)
                    .into(view)
            }
        }
    }
    fun getUrlImage(): String? {
        Timber.i(item.image.toString())
        // A non-empty coupon icon takes precedence over the item's own image, which may still be
        // null.
        val urlIconCoupon = getUrlIconCoupon()
        return if (urlIconCoupon == "") item.image else urlIconCoupon
    }
    fun getUrlIconIce() : String {
        // Returns "" when the asset key is missing or when climatized is null or false. The map is
        // read again to fetch the URL.
        return if (PelbetroStoreApplication.prefs.getMap("MAP_ASSETS")?.get("ICON_ICE") != null && item.climatized != null && item.climatized) PelbetroStoreApplication.prefs.getMap(
            "MAP_ASSETS")?.get("ICON_ICE")!! else ""
    }
    fun getUrlIconPelbetroPoints() : String {
        return if (PelbetroStoreApplication.prefs.getMap("MAP_ASSETS")?.get("ICON_PELBETRO_POINTS") != null && item.lineType != null && item.lineType == 1) PelbetroStoreApplication.prefs.getMap(
            "MAP_ASSETS")?.get("ICON_PELBETRO_POINTS")!! else ""
    }
    fun getUrlIconCoupon() : String {
        return if (PelbetroStoreApplication.prefs.getMap("MAP_ASSETS")?.get("ORDER_DETAIL_COUPON") != null && item.isCoupon != null && item.isCoupon) PelbetroStoreApplication.prefs.getMap(
            "MAP_ASSETS")?.get("ORDER_DETAIL_COUPON")!! else ""
    }
    fun getUrlIconGolden() : String {
        return if (PelbetroStoreApplication.prefs.getMap("MAP_ASSETS")?.get("ICON_GOLDEN_STAR") != null && item.isGolden != null && item.isGolden) PelbetroStoreApplication.prefs.getMap(
            "MAP_ASSETS")?.get("ICON_GOLDEN_STAR")!! else ""
    }
    /**
     * Tests the same conditions as getUrlIconIce, so the ice icon is visible exactly when a URL
     * exists.
     */
    fun isVisibleIconIce() : Int {
        return if (PelbetroStoreApplication.prefs.getMap("MAP_ASSETS")?.get("ICON_ICE") != null && item.climatized != null && item.climatized) View.VISIBLE else View.GONE
    }
    /**
     * Matches getUrlIconPelbetroPoints, so it is visible only for lineType 1 with the asset
     * present.
     */
    fun isVisibleIconPelbetroPoints() : Int {
        return if (PelbetroStoreApplication.prefs.getMap("MAP_ASSETS")?.get("ICON_PELBETRO_POINTS") != null && item.lineType != null && item.lineType == 1) View.VISIBLE else View.GONE
    }
    fun isVisibleIconGolden() : Int {
        return if (PelbetroStoreApplication.prefs.getMap("MAP_ASSETS")?.get("ICON_GOLDEN_STAR") != null && item.isGolden != null && item.isGolden) View.VISIBLE else View.GONE
    }

}
