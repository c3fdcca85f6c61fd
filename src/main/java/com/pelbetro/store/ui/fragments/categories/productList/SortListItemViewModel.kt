/*
 * Exposes one SortDto to a sort list row: whether that sort is applied, and its trimmed name.
 */
package com.pelbetro.store.ui.fragments.categories.productList

import android.content.Context
import com.pelbetro.store.comm.retrofit.dto.productList.SortDto

class SortListItemViewModel(val context: Context, val item: SortDto) {

    fun getApplied(): Boolean {
        return item.applied
    }

    fun getTitle(): String {
        return item.name.trim()
    }
}
