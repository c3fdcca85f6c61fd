/*
 * Holds an image list item's value and supplies a static Glide helper that loads a URL into an
 * ImageView.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ImageValueDto

class BlockItemListImageViewModel(
    context: Context,
    @JvmField val image: ImageValueDto,
) {

    companion object{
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
    }

}
