/*
 * Gives a recommended-search row its title, the string with surrounding whitespace trimmed.
 */
package com.pelbetro.store.ui.fragments.search

import android.content.Context

class RecomendedSearchListItemViewModel(val context: Context, private val item: String) {

    fun getTitle() = item.trim()
}
