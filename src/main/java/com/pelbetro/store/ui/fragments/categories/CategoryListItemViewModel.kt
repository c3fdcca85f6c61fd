/*
 * Turns a CategoryEntity and an optional color string into values for a data-bound list row:
 * trimmed texts, a background color, an icon tint and an image path. The companion's two binding
 * adapters let layouts set an ImageView's tint through colorTint and load an image URL with Glide
 * through imageView.
 */
package com.pelbetro.store.ui.fragments.categories

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.CategoryEntity

import timber.log.Timber

class CategoryListItemViewModel(private val context: Context, private val item: CategoryEntity, val color: String?){
	fun getContext(): Context = context

	val title: String
		get() = item.name.trim()

	val value: String 
		get() = item.value.trim()

	val background: Int
		get() {
            // A null or empty color gives greyIcons. A missing "#" is added, so "FF8800" becomes
            // "#FF8800". A string that still can't be parsed throws from parseColor.
            return if (color != null && color != ""){
                val newColor = if (color.startsWith("#")) color else "#$color"
                Color.parseColor(newColor)
            }
            else {
                ContextCompat.getColor(context, R.color.greyIcons)
            }
        }

	@get:SuppressLint("ResourceType")
	val image: String?
		get() = item.imagePath

	/**
	 * Always VISIBLE, whatever the item contains.
	 */
	val hasChilds: Int
		get() = View.VISIBLE

	@get:SuppressLint("ResourceType")
	val tint: Int
		get() {
			// The text color is used only when it is non-null, parses, and differs from
			// prota_white. A null, unparseable or prota_white value gives sharp_night.
			val color: Int = if (item.textColor != null && (try {
					Color.parseColor(item.textColor)
				} catch (e: Exception) {
					ContextCompat.getColor(context, R.color.prota_white)
				})
				!= ContextCompat.getColor(context, R.color.prota_white)
			) {
				Timber.i("### color ${item.textColor}")
				try {
					Color.parseColor(item.textColor)
				} catch (e: Exception) {
					ContextCompat.getColor(context, R.color.sharp_night)
				}
			}
			else {
				ContextCompat.getColor(context, R.color.sharp_night)
			}
			return color
		}

	companion object {

		@BindingAdapter("colorTint")
		@JvmStatic
		fun setColorTint(view: ImageView, color: Int) {
            view.setColorFilter(color)
        }

		@BindingAdapter("imageView")
		@JvmStatic
		fun setImageViewResource(imageView: ImageView, imageUrl: String) {
            // If the URL fails to load, the error request shows ic_cart in the same view.
            Glide.with(imageView)
				.load(imageUrl)
				.error(Glide.with(imageView).load(R.drawable.ic_cart))
                .into(imageView)
        }
	}
}
