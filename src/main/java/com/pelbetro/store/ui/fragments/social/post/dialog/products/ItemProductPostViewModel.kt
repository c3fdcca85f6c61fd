package com.pelbetro.store.ui.fragments.social.post.dialog.products

import android.content.Context
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.Product

/**
 * In this class we are configuring the view for each product of a social post.
 * We expose the name, the prices and the image of the product.
 */


class ItemProductPostViewModel(val context: Context, val item: Product) {

    /**
     * toString() gives a non-null String even when the name is missing; whitespace is trimmed
     * before display.
     */
    val title: String
        get() = item.name.toString().trim()

    val price: String
        get() = item.price.toString().trim()
    val priceReference: String
        get() = item.priceReference.toString().trim()
    val urlImageSocialPost: String
        get() = item.image

    companion object {
        @BindingAdapter("socialImagePost")
        @JvmStatic
        fun loadImagePostSocial(view: ImageView, image: String?) {
            val requestOptions =
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).error(R.drawable.background_white)
            // A null image loads nothing and leaves the view as it was; a failed load shows the
            // white background instead.
            image?.let { Glide.with(view).load(it).error(R.drawable.background_white).apply(requestOptions).into(view) }
        }
    }

}
