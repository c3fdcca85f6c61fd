/*
 * Presents one pre-requisite item to a data-bound row as a trimmed title, subtitle and image URL,
 * with a background picked from the item's checked flag. The companion binding adapter loads an
 * image URL into an ImageView with Glide.
 */
package com.pelbetro.store.ui.fragments.vending.pre_requisites

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.PreRequisitesValuesDto
import com.pelbetro.store.widget.GlideApp

class PreRequisitesListItemViewModel(val context: Context, private val item: PreRequisitesValuesDto) {

    val title: String get() = item.name.trim()

    val subtitle: String get() = item.subtitle.trim()

    val background: Drawable
        get() {
            // Green when checked, otherwise black; the !! throws if the drawable cannot be loaded.
            return if (item.checked) context.getDrawable(R.drawable.button_green)!!
            else context.getDrawable(R.drawable.button_black_two)!!
        }

    val iconVending: String get() = item.imageUrl.trim()

    val checked: Boolean get() = item.checked.not()

    companion object {

        // Image resource

        @BindingAdapter("bind:imageView")
        @JvmStatic
        fun setImageViewResource(view: ImageView, url: String) {
            // ic_check is shown if the load fails.
            GlideApp.with(view.context).load(url)
                .error(R.drawable.ic_check)
                .into(view)
        }

    }
}
