/*
 * Supplies one row's display values to the item layout's binding expressions; the adapter links
 * them by setting this object as the viewmodel variable. Prices are formatted from stored currency
 * preferences. The companion binding adapter loads the row image with Glide and adds a thumbnail
 * request when the link speed is below 100.
 */
package com.pelbetro.store.ui.fragments.news

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.utils.extensions.getWifiLinkSpeed
import com.pelbetro.store.widget.GlideApp
import kotlin.jvm.JvmStatic

class NewInListItemViewModel(val context: Context, private val item: ObjNewIn) {

    private fun formatPrice(): String {
        // The stored symbol goes before or after the number according to COIN_ALLIGN_LEFT, with
        // the stored count of decimals: with symbol €, 2 decimals and price 12.5, this gives
        // €12.50 or 12.50€. String.format uses the default locale, so the decimal separator may be
        // a comma.
        return if (PelbetroStoreApplication.prefs.getBoolean("COIN_ALLIGN_LEFT", false)) PelbetroStoreApplication.prefs.getString("COIN_SYMBOL", "€") + String.format("%." + PelbetroStoreApplication.prefs.getInt(2, "COIN_DECIMAL_PLACES") + "f", item.price) else String.format("%." + PelbetroStoreApplication.prefs.getInt(2, "COIN_DECIMAL_PLACES") + "f", item.price) + PelbetroStoreApplication.prefs.getString("COIN_SYMBOL", "€")
    }

    private fun formatPricePartner(): String {
        return if (PelbetroStoreApplication.prefs.getBoolean("COIN_ALLIGN_LEFT", false)) PelbetroStoreApplication.prefs.getString("COIN_SYMBOL", "€") + String.format("%." + PelbetroStoreApplication.prefs.getInt(2, "COIN_DECIMAL_PLACES") + "f", item.modelPrice) else String.format("%." + PelbetroStoreApplication.prefs.getInt(2, "COIN_DECIMAL_PLACES") + "f", item.modelPrice) + PelbetroStoreApplication.prefs.getString("COIN_SYMBOL", "€")
    }

    fun getTint() = when {
        // Color.parseColor throws on text it cannot parse, so a non-empty color must be a valid
        // color string; an empty one falls back to grey.
        item.color != "" -> Color.parseColor(item.color)
        else -> ContextCompat.getColor(context, R.color.search_fragment_grey)
    }

    fun getUrlImage() = item.image

    /**
     * The !! throws if the item has no thumbnail, so every bound item needs one.
     */
    fun getUrlThumbnail() = item.thumbnail!!

    fun getTitle() = item.name.trim()

    fun getVariant() = item.variantDescription.trim()

    /**
     * Only an exactly empty description hides the view; the trimming in getVariant plays no part
     * here.
     */
    fun getVariantVisibilty() = when (item.variantDescription) {
        "" -> View.GONE
        else -> View.VISIBLE
    }

    fun getPrice() = formatPrice()

    fun getPricePartner() = formatPricePartner()

    fun showPricePartner() = when(item.modelPrice) {
        null -> View.GONE
        else -> View.VISIBLE
    }

    companion object {
        /**
         * The layout must set both attributes for data binding to call this adapter.
         */
        @JvmStatic
        @BindingAdapter("urlThumbnail", "urlImage")
        fun loadImage(imageView: ImageView, urlThumbnail: String, urlImage: String) {
            val requestOptionsCenterThumb = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).error(R.drawable.error_new_in)
            val requestOptionsCenter = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).error(R.drawable.error_new_in)

            // On the slow path Glide shows the thumbnail request while the full image loads;
            // DiskCacheStrategy.ALL keeps both the source data and the decoded results.
            if(imageView.context.getWifiLinkSpeed() < 100) {
                val requestThumbnail = GlideApp.with(imageView)
                    .load(urlThumbnail)
                    .apply(requestOptionsCenterThumb.priority(Priority.IMMEDIATE))

                GlideApp.with(imageView)
                    .load(urlImage)
                    .error(R.drawable.error_new_in)
                    .thumbnail(requestThumbnail)
                    .apply(requestOptionsCenter)
                    .into(imageView)
            } else {
                GlideApp.with(imageView)
                    .load(urlImage)
                    .error(R.drawable.error_new_in)
                    .apply(requestOptionsCenter)
                    .into(imageView)
            }
        }
    }
}
