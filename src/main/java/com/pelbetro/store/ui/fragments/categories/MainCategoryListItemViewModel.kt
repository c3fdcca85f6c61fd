/*
 * Exposes a category's trimmed name and a tile background color to data binding, falling back to
 * the greyIcons resource when the color is null or empty.
 */
package com.pelbetro.store.ui.fragments.categories

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.brand.Category

class MainCategoryListItemViewModel(val context: Context, private val item: Category, val color: String?) {

    fun getBackground(): Int {
        return if (!color.isNullOrEmpty())
            // A value such as ff0000 gets the # prefix that Color.parseColor expects.
            Color.parseColor(if (color.startsWith("#"))color else "#$color")
        else ContextCompat.getColor(context, R.color.greyIcons)
    }

    fun getTitle(): String {
        return item.name.trim()
    }

}
