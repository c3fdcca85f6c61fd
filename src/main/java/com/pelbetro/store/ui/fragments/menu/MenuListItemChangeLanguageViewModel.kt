/*
 * Provides data-binding values for the language row: the country and language names from
 * preferences, a background colour parsed from the item's colour string, and a flag image URL
 * built from an asset template. The companion binding adapter loads that URL with Glide and falls
 * back to an error drawable.
 */
package com.pelbetro.store.ui.fragments.menu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.pelbetro.store.PelbetroStoreApplication.Companion.prefs
import com.pelbetro.store.R
import com.pelbetro.store.ui.fragments.menu.help.MenuBlocksObj
import com.pelbetro.store.widget.GlideApp
import java.util.Locale
import kotlin.jvm.JvmStatic

class MenuListItemChangeLanguageViewModel(val context: Context, private val item: MenuBlocksObj) {

    val country: String
        get() {
            return if (prefs.getString("COUNTRY_NAME","") != "")
                prefs.getString("COUNTRY_NAME","")
            else ""
        }

    val language: String
        get() {
            // The check reads prefs.language, but the value returned is LANGUAGE_DESCRIPTION.
            return if (prefs.language != "")
                prefs.getString("LANGUAGE_DESCRIPTION","")
            else ""
        }



    @SuppressLint("ResourceType")
    fun getBackground() = Color.parseColor(item.color)


    val urlImage: String get() {
        val countryId = prefs.countryId

        return if (countryId != "") {
            // With countryId "PT" the placeholder becomes "pt". A missing map or key gives the
            // text "null", because toString runs on the nullable result.
            prefs.getMap("MAP_ASSETS")?.get("COUNTRY_FLAG")?.replace("{{countryId}}", countryId.lowercase(Locale.ROOT)).toString()
        } else {
            prefs.getMap("MAP_ASSETS")?.get("COUNTRY_FLAG")?.replace("{{countryId}}", "international").toString()

        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("bind:url")
        fun loadImage(view: ImageView, urlImage: String) {
            GlideApp.with(view.context)
                .load((urlImage))
                .error(R.drawable.error_new_in)
                .into(view)

        }
    }
}
