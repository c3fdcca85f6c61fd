/*
 * Adapts one ProductDto to a product list row through data binding. Text getters return trimmed
 * fields, and visibility getters return View.GONE or View.VISIBLE depending on which label, icon
 * and price fields are filled. The static imageUrl binding adapter loads images into any ImageView
 * with Glide.
 */
package com.pelbetro.store.ui.fragments.categories.productList

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.productList.ProductDto
import com.pelbetro.store.widget.GlideApp
import kotlin.jvm.JvmStatic
import timber.log.Timber

class ProductListItemViewModel(val item: ProductDto) {

    companion object {
        @BindingAdapter("imageUrl")
        @JvmStatic
        fun loadImage(view: ImageView, urlImage: String) {
            val requestOptions: RequestOptions =
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.error_new_in)

            Timber.i("loadImage $urlImage")
            GlideApp.with(view.context).load(urlImage)
                .error(R.drawable.error_new_in)
                .apply(requestOptions)
                .into(view)
        }
    }

    /**
     * Get name
     */
    fun getTitle(): String {
        return item.name.trim()
    }

    /**
     * Get reference price
     */
    fun getPrice(): String {
        return item.priceReference.trim()
    }

    /**
     * Get price shown as partner price
     */
    fun getPricePartner(): String {
        return item.price.trim()
    }

    /**
     * Get Label
     */
    fun getLabel(): String {

        // Prefers labelData.label unless it is exactly empty; for example, labelData.label "" and
        // label " New " give "New".
        return if (item.labelData.label != "")
            item.labelData.label.trim()
        else
            item.label.trim()
    }

    /**
     * Get Image
     */
    fun getUrlImage(): String {
        // Replaces each occurrence of the dev CDN host with the static one; other URLs pass
        // through unchanged.
        return item.image.replace("dev-cdn.shop.example", "static-cdn.shop.example")
    }

    /**
     * Get Icon
     */
    fun getUrlIcon(): String? {
        return item.labelData.icon
    }

    fun isVisible(): Int {
        // Only a null or empty label hides it; a label made of spaces stays visible.
        return if (item.label == null)
            View.GONE
        else if (item.label == "")
            View.GONE
        else
            View.VISIBLE
    }

    fun showIcon(): Int {
        return if (item.labelData.icon == null)
            View.GONE
        else
            View.VISIBLE
    }

    fun showLabel(): Int {
        // Hidden only when both labels are missing; a null labelData.label is not equal to "" and
        // so counts as shown.
        return if (item.labelData.label == "" && item.label.isNullOrEmpty())
            View.GONE
        else
            View.VISIBLE
    }

    fun showllLabel(): Int {
        return (if (showLabel() == View.GONE && showIcon() == View.GONE) View.GONE else View.VISIBLE)
    }

    fun showPrice(): Int {
        // A reference price made only of spaces is hidden, matching the trimmed text from
        // getPrice.
        return (if (item.priceReference.trim() == "") View.GONE else View.VISIBLE)
    }

    fun getTint(): Int {
        return  Color.parseColor("#F5F7FA")
    }
}
