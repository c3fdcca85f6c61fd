/*
 * Exposes a search string for list display, trimmed of surrounding whitespace on each read.
 */
package com.pelbetro.store.ui.fragments.search

import android.content.Context

class LastSearchListItemViewModel(val context: Context, private val item: String) {
    val title: String
        get() = item.trim()
}
