/*
 * Provides data-binding values for the postal code row: the saved code or a prompt to enter one,
 * the item's title and background colour, and a country flag URL built from the MAP_ASSETS
 * template. The companion binding adapter loads that URL with Glide.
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

class MenuListItemPostalCodeViewModel(val context: Context, private val item: MenuBlocksObj) {

    val postalCode: String
        get() {
            // With the toggle off the text is empty; with it on but no saved code, the prompt
            // string is shown instead.
            return if (prefs.getBoolean("TOGGLE_POSTAL_CODE",false)) {
                if (prefs.postalCode == "") {
                    context.getString(R.string.postal_code_insert_title)
                }
                else prefs.postalCode
            }
            else ""
        }

    val title: String
        get() {
            return item.title
        }

    @SuppressLint("ResourceType")
    fun getBackground() = Color.parseColor(item.color)


    val urlImage: String get() {
        val countryId = prefs.countryId

        return if (countryId != "") {
            // With no countryId the placeholder is filled with "international". If the template is
            // missing, the result is the text "null".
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
