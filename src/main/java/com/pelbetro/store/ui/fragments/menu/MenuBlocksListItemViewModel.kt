/*
 * Gives the layout binding of one menu block its values: trimmed title and subtitle, an icon
 * chosen by block type, a background parsed from the block's color string, a text color picked
 * against that background, and photo visibility from the login state. The companion adds an
 * imageUrl binding adapter that loads the image with Glide and caches all disk-cache variants.
 */
package com.pelbetro.store.ui.fragments.menu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.ui.fragments.menu.help.MenuBlocksObj
import kotlin.jvm.JvmStatic

class MenuBlocksListItemViewModel(val context: Context, private val item: MenuBlocksObj) {

    companion object {
        /**
         * Data binding calls this static adapter for any ImageView whose layout sets the imageUrl
         * attribute.
         */
        @BindingAdapter("bind:imageUrl")
        @JvmStatic
        fun loadImagePhoto(view: ImageView, url: String) {
            var options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                .error(R.drawable.background_white)

            Glide.with(view)
                .load(url)
                .error(R.drawable.ic_avatar_default)
                .apply(options)
                .into(view)
        }
    }

    fun getTitle(): String {
        return item.title.trim()
    }

    fun getDescription(): String {
        return item.subtitle.trim()
    }

    /**
     * Any type other than create account or login gets the logout icon, including change store,
     * support and postal code.
     */
    fun getDrawableTextView(): Drawable {
        return when (item.type) {
            CustomPagerAdapterMenu.BLOCK_MENU_TYPE_CREATE_ACCOUNT -> {
                AppCompatResources.getDrawable(context, R.drawable.ic_plus_login)!!
            }
            CustomPagerAdapterMenu.BLOCK_MENU_TYPE_LOGIN -> {
                AppCompatResources.getDrawable(context, R.drawable.ic_login)!!
            }
            else -> {
                AppCompatResources.getDrawable(context, R.drawable.ic_logout)!!
            }
        }
    }

    @SuppressLint("ResourceType")
    fun getBackground(): Int {
        // Color.parseColor throws IllegalArgumentException on a malformed string; the blocks built
        // in CustomPagerAdapterMenu use "#RRGGBB" values.
        return Color.parseColor(item.color)
    }

    @SuppressLint("ResourceType")
    fun getTextColor(): Int {
        // An exact string match, so only the uppercase "#FFFFFF" gets black text, and every other
        // color string, including "#ffffff", gets the white color resource.
        return if(item.color == "#FFFFFF")
            ContextCompat.getColor(context,R.color.black)
        else
            ContextCompat.getColor(context,R.color.prota_white)
    }

    /**
     * The photo is shown only while the user is logged in and is removed from the layout (GONE)
     * otherwise.
     */
    fun showPhoto(): Int {
        return if (!PelbetroStoreApplication.prefs.isLogged) {
            View.GONE
        } else
            View.VISIBLE
    }
}
