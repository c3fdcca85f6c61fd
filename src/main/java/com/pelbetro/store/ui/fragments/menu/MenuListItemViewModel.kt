/*
 * Exposes a menu entry's trimmed name to a data-bound row, plus a visibility flag that is VISIBLE
 * only when the key is "VENDING_MACHINE".
 */
package com.pelbetro.store.ui.fragments.menu

import android.content.Context
import android.view.View
import com.pelbetro.store.comm.retrofit.dto.MenuValuesDto

class MenuListItemViewModel(val context: Context, private val item: MenuValuesDto) {

    fun getTitle(): String {
        return item.name!!.trim()
    }

    val hasChilds: Int
        get() = 0

    fun getNewTitle(): Int {
        return if(item.key=="VENDING_MACHINE"){
            View.VISIBLE
        }else{
            View.GONE
        }
    }
}
