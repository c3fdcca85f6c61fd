/*
 * Supplies the trimmed names of two menu entries and the first entry's key to a row that shows
 * both; both names must be non-null.
 */
package com.pelbetro.store.ui.fragments.menu

import android.content.Context
import com.pelbetro.store.comm.retrofit.dto.MenuValuesDto

class MenuListTwoItemViewModel(val context: Context, private val firstItem: MenuValuesDto, private val secondItem: MenuValuesDto) {

    fun getFirstTitle(): String {
        return firstItem.name!!.trim()
    }

    fun getSecondTitle(): String {
        return secondItem.name!!.trim()
    }

    fun getkey(): String {
        return firstItem.key
    }
}
