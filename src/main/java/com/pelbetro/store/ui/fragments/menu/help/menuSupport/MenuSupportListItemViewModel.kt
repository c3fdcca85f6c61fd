/*
 * Supplies the icon URL and the title that a support row binds to, plus a bind_image binding
 * adapter that loads a URL into an ImageView with Glide. getIcon resolves the item's iconKey
 * through the MAP_ASSETS map in the application prefs. loadImage hides the view when a load fails
 * and shows it once a drawable arrives.
 */
package com.pelbetro.store.ui.fragments.menu.help.menuSupport

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.dto.support.MenuSupport
import com.pelbetro.store.widget.GlideApp

class MenuSupportListItemViewModel(
    val context: Context,
    private val item: MenuSupport
) {

    fun getIcon(): String {
        // If iconKey is missing from MAP_ASSETS, or there is no MAP_ASSETS map at all, the result
        // is an empty string rather than null.
        return if (PelbetroStoreApplication.instance.prefs.getMap("MAP_ASSETS")?.get(item.iconKey) != null) {
            PelbetroStoreApplication.instance.prefs.getMap("MAP_ASSETS")?.get(item.iconKey)!!
        } else ""
    }

    fun getTitle(): String {
        return item.name.trim()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("bind_image")
        fun loadImage(view: ImageView, urlImage: String) {
            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded resource on disk.
            val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
            GlideApp.with(view.context)
                .load(urlImage)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        view.visibility = View.GONE
                        // Returning false lets Glide go on with its usual failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        view.visibility = View.VISIBLE
                        // Returning false lets Glide still set the drawable into the view.
                        return false
                    }
                })
                .apply(options)
                .into(view)
        }
    }
}
