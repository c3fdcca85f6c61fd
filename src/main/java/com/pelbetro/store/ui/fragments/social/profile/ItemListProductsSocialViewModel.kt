/*
 * Provides binding values for one product in a social profile's product list: the title, image
 * URL, price, partner price and whether the partner price is shown. The companion Glide binding
 * adapter loads the full image. When the wifi link is slow, it first shows a thumbnail loaded at
 * immediate priority and then replaces it with the full image. Both the thumbnail and full-image
 * requests fall back to the error_new_in drawable.
 */
package com.pelbetro.store.ui.fragments.social.profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.Product
import com.pelbetro.store.utils.extensions.getWifiLinkSpeed

class ItemListProductsSocialViewModel(
    val context: Context,
    private val item: Product
) {
    companion object {
        @BindingAdapter("urlThumbnail", "urlImage")
        @JvmStatic
        fun loadImage(view: ImageView, urlThumbnail: String, urlImage: String) {
            val strategy = DiskCacheStrategy.AUTOMATIC
            var options1 = RequestOptions.diskCacheStrategyOf(strategy)
            options1 = options1.error(R.drawable.error_new_in)
            var options3 = RequestOptions.diskCacheStrategyOf(strategy)
            options3 = options3.error(R.drawable.error_new_in)
            // Below 100 the thumbnail path is used: a speed of 54 shows the thumbnail first and
            // then the full image, while 300 loads only the full image.
            if (view.context.getWifiLinkSpeed() < 100) {
                val thumbnail: RequestBuilder<Drawable> =
                    Glide.with(view).load(urlThumbnail).apply(
                        options1.priority(
                            Priority.IMMEDIATE
                        )
                    )
                Glide.with(view).load(urlImage).error(R.drawable.error_new_in).thumbnail(thumbnail)
                    .apply(options3).into(view)
            } else {
                Glide.with(view).load(urlImage).error(R.drawable.error_new_in).apply(options3)
                    .into(view)
            }
        }
    }

    /**
     * A null name becomes an empty title.
     */
    fun getTitle() = item.name ?: ""

    fun getUrlImage() = item.image

    fun getPrice() = item.price ?: ""

    /**
     * Uses the reference price if there is one, then the regular price, then "".
     */
    fun getPricePartner() = item.priceReference ?: item.price ?: ""

    /**
     * The partner price is hidden exactly when priceReference is null, which is the case where
     * getPricePartner falls back to the regular price.
     */
    fun showPricePartner() = if (item.priceReference == null) View.GONE else View.VISIBLE
}
