/*
 * Exposes one AdditionalInfo entry to a data-bound row layout. Title, message and button text come
 * straight from the entry, and the button is hidden when there is no button text. The icon URL is
 * looked up in the asset map stored in the app's prefs under MAP_ASSETS. The urlIcon binding
 * adapter loads that URL into an ImageView with Glide.
 */
package com.pelbetro.store.ui.fragments.menu.orders.detail

import com.bumptech.glide.Glide
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.AdditionalInfo

class AddtionalInfoItemListViewModel(
    val context: Context,
    private val item: AdditionalInfo
) {

    /**
     * item.icon is used as a key into the asset map. If the map, the key or its value is missing,
     * the !! throws.
     */
    val urlIcon: String
        get() {
            val createBoxImageURL: String?
            val mappedAssetsDto = PelbetroStoreApplication.instance.prefs.getMap("MAP_ASSETS")
            createBoxImageURL = mappedAssetsDto?.get(item.icon) as String?
            return createBoxImageURL!!
        }

    val titleAdditionalInfo: String?
        get() {
            return item.title
        }

    val btnTitleAdditionalInfo: String?
        get() {
            return item.btnTitle
        }

    val messageAdditionalInfo: String?
        get() {
            return item.message
        }

    /**
     * Returns GONE only when btnTitle is null. An empty string still makes the button VISIBLE.
     */
    fun showBtnTitleAdditionalInfo(): Int? {
        if (item.btnTitle != null) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }


    companion object {
        @JvmStatic
        @BindingAdapter("urlIcon")
        fun loadLogos(view: ImageView, urlImage: String?) {
            // A null URL leaves the ImageView as it is. A failed load shows error_new_in.
            if (urlImage != null) {
                val options = RequestOptions
                    .diskCacheStrategyOf(DiskCacheStrategy.ALL)
                    .error(R.drawable.error_new_in)

                Glide.with(view).load(urlImage)
                    .error(R.drawable.error_new_in).apply(options)
                    .into(view)
            }
        }
    }
}
