/*
 * Wraps one ProductDto for the item_search_list layout. Getters trim text and map empty or null
 * fields to View.GONE or View.VISIBLE. The label logic prefers labelData.label and falls back to
 * item.label. The static loadImage binding adapter loads image URLs with Glide.
 */
package com.pelbetro.store.ui.fragments.search

import android.content.Context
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

class SearchListItemViewModel(val context: Context, val item: ProductDto){

    companion object {
        /**
         * Bound to the "loadImage" attribute; a null URL skips the load, and failures show
         * error_new_in.
         */
        @BindingAdapter("loadImage")
        @JvmStatic
        fun loadImage(view: ImageView, urlImage: String?) {
            if (urlImage != null) {
                val requestOptions = RequestOptions
                        .diskCacheStrategyOf(DiskCacheStrategy.ALL)
                        .error(R.drawable.error_new_in)
                GlideApp.with(view.context).load(urlImage)
                        .error(R.drawable.error_new_in)
                        .apply(requestOptions)
                        .into(view)
            }
        }
    }


    fun getPrice(): String {
        return item.priceReference.trim()
    }


    fun getPricePartner(): String {
        return item.price.trim()
    }

    fun isVisible(): Int {
        // A null or empty label hides the view.
        return if (item.label == null || item.label == "") {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun getLabel(): String {
        // labelData.label is used unless it is empty; with it empty and label " New ", the result
        // is "New".
        return (if (item.labelData.label == "") item.label else item.labelData.label).trim()
    }

    fun getTitle(): String {
        return item.name.trim()
    }

    fun getUrlIcon(): String? {
        return item.labelData.icon
    }

    fun getUrlImage(): String {
        // Swaps one image host for another; the rest of the URL is kept.
        return item.image.replace("images01.dev.store.example", "static.images.example")
    }

    fun getTint(): Int {
        return Color.parseColor("#F5F7FA")
    }

    fun showllLabel(): Int{
        // The label container is shown when either the icon or the label text is shown.
        return if(showIcon() == View.VISIBLE || showLabel() == View.VISIBLE) View.VISIBLE else View. GONE
    }

    fun showIcon(): Int{
        return if(item.labelData.icon.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun showLabel(): Int{
        // Hidden only when both label sources are empty, matching getLabel's fallback.
        return if(item.labelData.label == "" && item.label.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun showPrice(): Int{
        // Only the exact empty string hides the price; whitespace still shows it.
        return if(item.priceReference == "") View.GONE else View.VISIBLE
    }
}
